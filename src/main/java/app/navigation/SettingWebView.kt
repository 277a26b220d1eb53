/*
 * Settings destination that opens a web view on url; as an ActivityDestination it yields one
 * intent rather than a list.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.screen.PushType
import app.webview.WebViewIntents

/**
 * WebView画面への設定遷移を定義するデータクラス。
 */
data class SettingWebView(
    val url: String,
    val isDescriptionList: Boolean,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?,
) : ActivityDestination() {

    /**
     * Only context and url are passed on; isDescriptionList counts in equality and toString but
     * not in the intent.
     */
    override fun createIntent(context: Context): Intent {
        return WebViewIntents.createIntent(
            context = context,
            url = url,
        )
    }

    /**
     * Prints the label WebView instead of the class name.
     */
    override fun toString(): String =
        "WebView(url=$url, isDescriptionList=$isDescriptionList, isPush=$isPush, " +
            "pushType=$pushType, eventTransition=$eventTransition)"
}
