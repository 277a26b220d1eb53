/*
 * Builds a fresh FrameLayout around one shared WebView each time AndroidView asks for a view, so
 * the same loaded page can move into a new container after the old one leaves composition.
 */
package actions

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

class ContainerFactory(
    val context: Context,
    val view: WebView,
    val kind: Int,
) : (Context) -> FrameLayout {
    override fun invoke(context: Context): FrameLayout {
        val container = FrameLayout(this.context)
        val view = this.view
        val parent = view.parent
        // The same view is reused, so detach it from any previous container first
        if (parent != null && parent != container) {
            (parent as ViewGroup).removeView(view)
        }
        when (kind) {
            // Kinds 0 and 1 keep the view's own layout params; other kinds use MATCH_PARENT width
            // and WRAP_CONTENT height.
            0, 1 -> container.addView(view)
            else -> container.addView(
                view,
                FrameLayout.LayoutParams(
                    -1,
                    -2,
                ),
            )
        }
        return container
    }
}
