/*
 * WebView that tracks whether it is viewable and, once jsReady is set, tells the page's
 * mraidbridge when it becomes viewable.
 */
package app.webview2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

class MraidWebView : WebView {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var viewable: Boolean = false
    var jsReady: Boolean = false

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Both the changed view and this view must be VISIBLE. Becoming hidden only clears the
        // flag and sends no event.
        viewable = visibility == View.VISIBLE && this.visibility == View.VISIBLE
        if (viewable && jsReady) {
            evaluateJavascript("""
                window.mraidbridge.fireChangeEvent({viewable: true})
                """.trimIndent(), null)
        }
    }

}
