package app.webview

import android.content.Context
import android.content.Intent
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity

/**
 * Builds the intent that opens a page in the in-app WebView (WebViewActivity); its view model
 * reads the page from the "url" extra.
 */
object WebViewIntents {
    @JvmStatic
    fun createIntent(context: Context, url: String): Intent =
        Intent(context, WebViewActivity::class.java).putExtra("url", url)
}
