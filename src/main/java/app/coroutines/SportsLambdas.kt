/*
 * Small composables for a sports lazy list: a full-width loading row and a toast row.
 */
package app.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.tabs3.ToastHandle
import app.theme.ThemeHost
import app.toast.ToastView

internal object SportsLambdas {
    @Composable
    fun LazyItemScope.LoadingItem() {
        // Reads the indicator colour from the theme's composition local, so it follows the active
        // theme and can only be read during composition.
        val loadingColor = ThemeHost.localSlotFour.current.loadingIndicatorColor()
        // A full-width white row, with the spinner centred and pushed down 8dp from the top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 8.dp),
                color = loadingColor,
            )
        }
    }

    @Composable
    fun ToastItem(toast: ToastHandle) {
        // Passes the given toast handle straight to ToastView.
        ToastView(
            toastHandle = toast,
        )
    }

}
