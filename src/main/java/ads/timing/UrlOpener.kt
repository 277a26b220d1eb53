/*
 * Opens ad click URLs with an ACTION_VIEW intent in another app or in a given activity inside this
 * app. isThrottled keeps one shared timestamp and drops an open that comes within 2000 ms of the
 * last accepted one. The open methods other than openNonHttpUrl send AdViewEvent.InView to the
 * delegate before trying to launch.
 */
package ads.timing

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import allox.AlloxHelper
import com.ixvano.android.allox.sdk.activity.WebViewActivity
import com.ixvano.android.dmenunews.R

object UrlOpener {

    var lastTransitionTime = 0L

    /**
     * Dropped calls leave the timestamp alone: after an accept at t=0, calls at 1500 and 1999 ms
     * are dropped and one at 2000 ms is accepted.
     */
    fun isThrottled() = if (System.currentTimeMillis() - lastTransitionTime < 2000) {
        AlloxHelper.logDebug("aborted multi transition")
        true
    } else {
        lastTransitionTime = System.currentTimeMillis()
        false
    }

    /**
     * Every non-http(s) URL returns true, even if opening it failed and only an error was logged;
     * http and https return false for the caller to handle.
     */
    fun openNonHttpUrl(url: String, webView: WebView, pid: String?, tid: String?): Boolean = if (!url.startsWith("http://") && !url.startsWith("https://")) {
        try {
            webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            AlloxHelper.logError("browser open error. (pid:$pid, tid:$tid)", null)
        }
        true
    } else {
        false
    }

    fun openUrlInBrowser(context: Context, url: String, delegate: AdDelegate?) {

        if (isThrottled()){
            return
        }
        delegate?.adViewEventSignal(AdViewEvent.InView)

        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets startActivity work when context is not an Activity.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // 内部で、デフォルトブラウザで開くようになっている。
        try {
            context.startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openClickUrl(context: Context, clickUrl: String, delegate: AdDelegate?, isDelayEnable: Boolean) {

        if (isDelayEnable && isThrottled()) return

        val uri = Uri.parse(clickUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        delegate?.adViewEventSignal(AdViewEvent.InView)

        if (clickUrl.startsWith("market:")) {
            // ストアが無効または見つからない場合にエラートーストを表示
            val packageManager: PackageManager = context.packageManager
            try {
                // getApplicationEnabledSetting throws IllegalArgumentException when the package is
                // not installed, and the catch below treats that like a disabled store.
                val state = packageManager.getApplicationEnabledSetting("com.android.vending")
                if (state == COMPONENT_ENABLED_STATE_DISABLED_USER || state == COMPONENT_ENABLED_STATE_DISABLED) {
                    Toast.makeText(context, R.string.play_store_disable, Toast.LENGTH_LONG).show()
                    return
                }
            } catch (e: IllegalArgumentException) {
                Toast.makeText(context, R.string.play_store_disable, Toast.LENGTH_LONG).show()
                return
            }

        }
        try {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            AlloxHelper.logError("app open error", e)
            Toast.makeText(context, R.string.app_disable, Toast.LENGTH_LONG).show()
        }

    }

    fun openInActivity(context: Context, clickUrl: String, delegate: AdDelegate?, key: String, activityClass: Class<*>, isDelayEnable: Boolean) {

        if (isDelayEnable && isThrottled())
            return

        if (clickUrl.startsWith("http://") || clickUrl.startsWith("https://")) {
            delegate?.adViewEventSignal(AdViewEvent.InView)

            val intent = Intent(context, activityClass)
            intent.putExtra(key, clickUrl)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            // Passes false so the throttle isn't checked again. With isDelayEnable true,
            // isThrottled has just stamped the current time, so a second check would drop this
            // open.
            openClickUrl(context, clickUrl, delegate, false)
        }

    }

    /**
     * Opens http(s) URLs in WebViewActivity with the URL under the "url" extra, without
     * throttling.
     */
    fun openInWebView(context: Context, clickUrl: String, delegate: AdDelegate?) = openInActivity(context, clickUrl, delegate, "url", WebViewActivity::class.java, false)

}
