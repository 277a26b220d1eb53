/*
 * Draws snackbar content by kind. Kind 0 reads its argument as SnackbarData and passes on the
 * message and an optional action. Any other kind ignores the argument and shows fixed text. The
 * companion keeps one shared instance for each kind.
 */
package app.mainscreen

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.y3_2

class SimpleComposableLambda(val kind: Int) {
    @Composable
    fun Content(argument: Any) {
        when (kind) {
            0 -> {
                // Any argument that is not SnackbarData throws here.
                val data = argument as SnackbarData
                y3_2.f(
                    data.visuals.message,
                    // 액션 라벨이 있을 때만 액션을 제공합니다.
                    if (data.visuals.actionLabel != null) {
                        { data.performAction() }
                    } else {
                        null
                    }
                )
            }

            else -> {
                Text("\u30ea\u30c8\u30e9\u30a4")
            }
        }
    }

    companion object {
        val snackbarContent = SimpleComposableLambda(0)
        val retryButtonContent = SimpleComposableLambda(1)
    }
}
