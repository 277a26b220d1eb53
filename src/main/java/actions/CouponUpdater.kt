/*
 * Acts as an AndroidView update callback whose behaviour depends on which constructor built it:
 * the webView-first one runs a coupon count script, the state-first one stores the WebView into
 * the given state.
 */
package actions

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState

class CouponUpdater private constructor(
    val kind: Int,
    val webView: WebView,
    val state: MutableState<*>,
) : (FrameLayout) -> Unit {
    constructor(webView: WebView, state: MutableState<*>) : this(
        0,
        webView,
        state,
    )

    constructor(state: MutableState<*>, webView: WebView) : this(
        1,
        webView,
        state,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: FrameLayout) {
        when (kind) {
            // The script's result string goes to ScriptResultCallback kind 0, which sets NotFound
            // when the count is exactly 0.
            0 -> webView.evaluateJavascript(
                "$('.coupon_shop_item').length;",
                ScriptResultCallback(
                    state,
                    0,
                ),
            )
            else -> (state as MutableState<Any?>).value = webView
        }
    }
}
