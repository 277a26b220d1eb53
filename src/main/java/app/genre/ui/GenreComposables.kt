/*
 * Small composables for the genre list: a retry block that only delegates to RetryContent, a fixed
 * 40dp spacer, and a section label followed by a divider. The two LazyItemScope extensions can
 * only be called from inside a lazy list item.
 */
package app.genre.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.component.RetryContent
import app.retry.RetryState
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import com.ixvano.android.dmenunews.R

@Composable
fun GenreRetryContent(state: RetryState) {
    RetryContent(state)
}

@Composable
fun LazyItemScope.GenreSpacerItem() {
    Spacer(Modifier.fillMaxWidth().height(40.dp))
}

@Composable
fun LazyItemScope.GenreLabelItem() {
    // Secondary colour and titleSmall style come from the app theme's composition locals, so the
    // label follows the current theme.
    Text(
        text = stringResource(R.string.genre_label_list),
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 12.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.titleSmall
    )
    // Drawn directly under the label, separating it from the rows that follow.
    HorizontalDivider()
}
