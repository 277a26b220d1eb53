/*
 * Keeps the fortune code picked on the web ranking page and the one saved in the app in step,
 * using WebView cookies and the preferences store. syncCookies reads the fortune_code and
 * fortune_time cookies. It writes them under the web keys only when both are present and the code
 * differs from the one dataFlow currently resolves. saveCookies goes the other way: it writes both
 * cookies and the auto-sync keys. Both normalise codes with stripLeadingZeros and report the
 * result to analytics.
 */
package app.continuation

import analytics.event.EventAutoSync
import app.analytics2.AnalyticsService
import androidx.datastore.preferences.core.edit
import app.cookies.CookieManagerHolder
import app.screen.Horoscope
import app.settings3.FortuneAutoSyncSetting
import app.settings3.ServiceSetting
import app.settings.FortuneCode
import app.settings.FortuneCodeAutoSync
import app.settings.FortuneUpdateDatetime
import app.settings.FortuneUpdateDatetimeAutoSync
import kotlinx.coroutines.flow.first
import logging.LogHolder
import java.util.Objects

class FortuneCookieSync(
    private val cookieManagerHolder: CookieManagerHolder,
    val fortuneDataStoreRepository: FortuneDataStoreRepository,
    private val analyticsService: AnalyticsService
) {
    /**
     * Compares against the code dataFlow currently resolves to. An input of "-" counts as an empty
     * code.
     */
    suspend fun isSameFortuneCode(fortuneCode: String) : Boolean =
        fortuneDataStoreRepository.dataFlow.first().let { code ->
            LogHolder.logger.logError()
            (fortuneCode.takeIf { it != "-" } ?: "") == code
        }

    suspend fun syncCookies() {
        LogHolder.logger.logError()
        var fortuneCodeTemp: String? = null
        var fortuneTimeTemp: String? = null

        val cookies = cookieManagerHolder.getCookieManager().getCookie(
            "https://service.example/portal/fortune/src/fortune_ranking.html"
        )

        // A header like "a=1; fortune_code=0012; fortune_time=t" splits into pairs, and a repeated
        // key keeps its last value. A pair with no '=' yields its whole text as both key and
        // value.
        cookies?.split(";")?.forEach { cookie ->
            val key = cookie.substringBefore('=').trim()
            val value = cookie.substringAfter('=').trim()

            when (key) {
                "fortune_code" -> fortuneCodeTemp = value
                "fortune_time" -> {
                    LogHolder.logger.logError()
                    fortuneTimeTemp = value
                }
            }
        }

        cookieManagerHolder.getCookieManager().flush()
        Objects.toString(fortuneCodeTemp)
        Objects.toString(fortuneTimeTemp)
        LogHolder.logger.logError()

        // 如果 fortuneCodeTemp 或 fortuneTimeTemp 為 null，則結束函數
        if (fortuneCodeTemp == null || fortuneTimeTemp == null) {
            return
        }

        // 判斷 fortuneCode 是否相同
        if (isSameFortuneCode(stripLeadingZeros(fortuneCodeTemp!!))) {
            return
        }

        // Uses the same normalisation as the check above: "0012" becomes "12", and "-" becomes an
        // empty code.
        val fortuneCode = stripLeadingZeros(fortuneCodeTemp!!.takeIf { it != "-" } ?: "")

        // The code and the datetime are written in two separate edit transactions.
        fortuneDataStoreRepository.dataStore.edit {
            it[FortuneCode.instance.key] = fortuneCode
        }
        fortuneDataStoreRepository.dataStore.edit {
            it[FortuneUpdateDatetime.instance.key] = fortuneTimeTemp!!
        }

        analyticsService.report(
            ServiceSetting(fortuneCode, 0)
        )
    }

    /**
     * Trims zeros only from all-digit codes longer than two characters: "007" gives "7", "05"
     * stays as it is, and "000" gives an empty string.
     */
    fun stripLeadingZeros(fortuneCode: String) : String = when {
        fortuneCode.length > 2 && fortuneCode.all { it.isDigit() } -> fortuneCode.trimStart('0')
        else -> fortuneCode
    }

    suspend fun saveCookies(
        fortuneCode: String,
        fortuneTime: String
    ) {
        LogHolder.logger.logError()
        // A code of "000" leads to no cookies, no store writes and no analytics.
        if (fortuneCode == "000") {
            return
        }

        val domain = "https://service.example/portal/fortune/src/fortune_ranking.html"
        val code = fortuneCode.takeIf { it != "-" } ?: ""

        // A max-age of 3000000 seconds is about 34.7 days.
        cookieManagerHolder.getCookieManager().setCookie(
            domain,
            "fortune_code=${stripLeadingZeros(code)}; domain=.service.example; path=/; max-age=3000000"
        )
        cookieManagerHolder.getCookieManager().setCookie(
            domain,
            "fortune_time=$fortuneTime; domain=.service.example; path=/; max-age=3000000"
        )

        // dataFlow prefers these auto-sync keys while their datetime compares greater than the web
        // one.
        fortuneDataStoreRepository.dataStore.edit {
            it[FortuneCodeAutoSync.instance.key] = stripLeadingZeros(code)
        }
        fortuneDataStoreRepository.dataStore.edit {
            it[FortuneUpdateDatetimeAutoSync.instance.key] = fortuneTime
        }

        analyticsService.report(
            FortuneAutoSyncSetting(stripLeadingZeros(code))
        )
        analyticsService.sendEvent(
            EventAutoSync(Horoscope.instance)
        )
    }

    companion object
}
