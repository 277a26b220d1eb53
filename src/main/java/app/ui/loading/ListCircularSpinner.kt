/*
 * A full-width box with 16 dp padding centers one circular progress indicator tinted with the
 * theme's progressIndicator color.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/** The spinner shown under a list while its next page loads. */
@Composable
fun ListCircularSpinner(modifier: Modifier = Modifier) {
    // fillMaxWidth comes before padding, so the padding sits inside the full width and the spinner
    // stays centered across the list.
    Box(modifier = modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalAppColors.current.progressIndicator)
    }
}
