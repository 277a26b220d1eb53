/*
 * Renders the app-update notice as one stateless full-screen column, padded 16dp and centred both
 * ways: a title, a message and a store button. What it shows depends only on the isForce argument,
 * and the button's action comes entirely from the caller.
 */
package app.dispatch3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixvano.android.dmenunews.R

/**
 * アップデートのお知らせ: 強制アップデートか任意アップデートかを伝え、ストアへ案内する
 */
@Composable
fun SplashScreenContent(isForce: Boolean, onStoreClick: () -> Unit) {
    Surface(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.app_update_title))
            // True picks the forced-update message and false the optional-update one; the title
            // and button text stay the same in both cases.
            Text(stringResource(if (isForce) R.string.app_update_force_message else R.string.app_update_option_message))
            // The screen does not open the store itself: a tap only calls onStoreClick, whatever
            // the caller passed in.
            Button(onClick = onStoreClick) { Text(stringResource(R.string.app_update_store)) }
        }
    }
}
