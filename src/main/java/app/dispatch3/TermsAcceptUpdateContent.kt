/*
 * Renders the terms-update notice as one stateless full-screen column, padded 16dp and centred
 * both ways, with a title and two actions that are passed straight to caller-supplied lambdas.
 */
package app.dispatch3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixvano.android.dmenunews.R

/**
 * 利用規約更新のお知らせ: 同意して続けるか、利用規約を表示する
 */
@Composable
fun TermsAcceptComposable(onAgree: () -> Unit, onLinkClick: () -> Unit) {
    Surface(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.terms_update_title))
            // Agreeing uses the filled Button, so it is the visually primary action. The screen
            // neither records consent nor dismisses itself; both are left to onAgree.
            Button(onClick = onAgree) { Text(stringResource(R.string.terms_update_agree)) }
            // Uses the intro screen's show-terms label as a lighter TextButton. A tap only calls
            // onLinkClick.
            TextButton(onClick = onLinkClick) { Text(stringResource(R.string.intro_show_terms)) }
        }
    }
}
