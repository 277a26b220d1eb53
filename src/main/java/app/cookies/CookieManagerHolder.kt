/*
 * Fetches the CookieManager from its provider on first use only, then reuses that instance,
 * synchronized across threads.
 */
package app.cookies

import android.webkit.CookieManager
import javax.inject.Provider

class CookieManagerHolder(
    private val cookieManager: Provider<CookieManager>
) {
    private val lazyCookieManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { cookieManager.get() }

    fun getCookieManager(): CookieManager {
        return lazyCookieManager.value
    }
}
