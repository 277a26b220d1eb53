/*
 * Reports how far each URL has been scrolled, in whole steps of 1000 dp, and only when a new
 * maximum is reached.
 */
package app.crash

import android.view.View
import android.webkit.WebView
import kotlin.math.floor
import w.e_2

// Reports the deepest scroll position per URL in steps of 1000 dp
class WebViewScrollListener(
    private val webView: WebView,
    private val urlScrollMap: e_2<String, Int>,
    private val onScrolledCallback: (String, Int) -> Unit
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Pixels become dp through px*160/densityDpi and then thousands of dp: scrollY 4800 at 480
        // dpi gives 1600 dp, so 1.6, floored to 1, is reported as 1000.
        val pxScrollY2 = scrollY.toDouble() * 160 / webView.resources.displayMetrics.densityDpi / 1000
        (v as? WebView)?.url?.let { url ->
            val oldPxScrollY = urlScrollMap[url] ?: 0
            val scrollYMaxIn = floor(pxScrollY2).toInt()
            // The map stores step counts, so a repeated or shallower step is not reported again.
            if (scrollYMaxIn > 0 && scrollYMaxIn > oldPxScrollY) {
                onScrolledCallback(url, scrollYMaxIn * 1000)
                urlScrollMap.put(url, scrollYMaxIn)
            }
        }
    }
}
