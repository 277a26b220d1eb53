/*
 * A WebView that sends MRAID bridge events to its page: the ready event when notifyReady is
 * called, and the viewable change event only once the page is both loaded and visible.
 * setPageLoaded and every visibility change retry the change event, so it can fire more than once.
 */
package jp.ne.d2c.allox.amazon_adapter.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

private const val SCRIPT_READY = "window.mraidbridge.fireReadyEvent();"

private const val SCRIPT_CHANGE = "window.mraidbridge.fireChangeEvent({viewable: true})"

class AmazonBannerAdView(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : WebView(context, attributeSet, defStyle) {

    private var pageVisible = false
    private var pageLoaded = false

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView may be an ancestor, so this view's own visibility is checked as well.
        pageVisible = visibility == View.VISIBLE && this.visibility == View.VISIBLE
        sendImpression()
    }

    private fun sendImpression() {
        if (pageVisible && pageLoaded) {
            evaluateJavascript(SCRIPT_CHANGE, null)
        }
    }

    fun setPageLoaded() {
        pageLoaded = true
        sendImpression()
    }

    fun notifyReady() {
        evaluateJavascript(SCRIPT_READY, null)
    }
}
