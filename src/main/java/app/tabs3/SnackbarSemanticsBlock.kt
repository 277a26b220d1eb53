/*
 * Is one function object with two roles, picked by kind. Kind 0 is a semantics block that
 * announces politely and exposes a Dismiss action. Any other kind tests whether a
 * SnackbarAnimationItem belongs to handler.
 */
package app.tabs3

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

class SnackbarSemanticsBlock(private val handler: ToastHandle, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        return when (kind) {
            0 -> {
                val receiver = p as SemanticsPropertyReceiver
                receiver.liveRegion = LiveRegionMode.Polite
                receiver.set(
                    SemanticsActions.Dismiss,
                    AccessibilityAction(null) {
                        handler.dismiss()
                        // Returns true to report that the dismiss action was handled.
                        true
                    },
                )
                // Returns Unit because the function type must return Any.
                Unit
            }
            // 表示中の Snackbar に対応する要素かどうか
            else -> (p as SnackbarAnimationItem).key == handler
        }
    }
}
