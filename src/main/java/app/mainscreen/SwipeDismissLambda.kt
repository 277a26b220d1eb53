/*
 * Keeps its arguments and passes them to d_2.a on each composition, with the fourth argument fixed
 * to false and the sixth and seventh to null.
 */
package app.mainscreen

import androidx.compose.runtime.Composable
import com.bumptech.glide.d_2

class SwipeDismissLambda(
    val label: String?,
    val durationMillis: Long,
    val subtitle: String?,
    val onAction: () -> Unit,
    val enabled: Boolean,
    val contentDescription: String?
) {
    @Composable
    fun Content() {
        d_2.a(
            label,
            durationMillis,
            subtitle,
            false,
            onAction,
            null,
            null,
            enabled,
            contentDescription
        )
    }
}
