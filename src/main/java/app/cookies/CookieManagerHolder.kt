package app.cookies

import android.webkit.CookieManager
import app.webview.CookieManagerSource

class CookieManagerHolder(
    private val cookieManager: CookieManagerSource
) {
    /**
     * The source is called once, on first getCookieManager(), even when several threads ask at the
     * same time.
     */
    private val lazyCookieManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { cookieManager.get() }

    fun getCookieManager(): CookieManager {
        return lazyCookieManager.value
    }
}
