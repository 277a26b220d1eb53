/*
 * Undoes an ad view on clear, with the target's type picked by mode: 0 means a BannerAdRenderer,
 * whose stored client is marked response cleared and set on the WebView again; any other mode
 * means a NativeAdLayout, whose AdMovieView is marked cleared and emptied.
 */
package app.ad

import ad.render.AdMovieView
import ads.timing.Clearable
import ads.timing.NativeAdLayout
import android.view.View
import android.webkit.WebView

class ViewResetTask(val mode: Int, val view: View, val target: Any) : Clearable {

    override fun clear() {
        val view = view
        when (mode) {
            0 -> {
                val renderer = target as BannerAdRenderer
                val client = renderer.mWebViewClient

                client.setResponseCleared(true)
                (view as WebView).setWebViewClient(
                    renderer.mWebViewClient
                )
            }
            else -> {
                val adLayout = target as NativeAdLayout
                // With a null placementId, clear ends with nothing changed.
                val mediaId = adLayout.placementId() ?: return

                val movieView = view.findViewById<AdMovieView>(mediaId.toInt())

                movieView.setResponseCleared(true)
                movieView.removeAllViews()
            }
        }
    }
}
