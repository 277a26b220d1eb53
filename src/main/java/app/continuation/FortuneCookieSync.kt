package app.continuation

import analytics.event.EventAutoSync
import app.analytics2.AnalyticsService
import app.badge.flow.FlowUtils
import app.cookies.CookieManagerHolder
import app.lottery.SendRequestLambda
import app.screen.Horoscope
import app.settings3.FortuneAutoSyncSetting
import app.settings3.ServiceSetting
import app.util3.AppUtils
import dispatch.TaggedHolder
import java.util.Objects

class FortuneCookieSync(
    private val cookieManagerHolder: CookieManagerHolder,
    private val fortuneDataStoreRepository: FortuneDataStoreRepository,
    private val analyticsService: AnalyticsService
) {
    /**
     * A "-" code is treated as empty before comparing with the stored value.
     */
    suspend fun isSameFortuneCode(fortuneCode: String) : Boolean =
        (FlowUtils.first(fortuneDataStoreRepository.dataFlow) as String).let { code ->
            TaggedHolder.logger.logError()
            (fortuneCode.takeIf { it != "-" } ?: "") == code
        }

    suspend fun syncCookies() {
        TaggedHolder.logger.logError()
        var fortuneCodeTemp: String? = null
        var fortuneTimeTemp: String? = null

        val cookies = cookieManagerHolder.cookieManager.getCookie(
            "https://service.news-portal.example/portal/fortune/src/fortune_ranking.html"
        )

        // A null cookie string leaves both values null. A repeated key keeps its last value.
        cookies?.split(";")?.forEach { cookie ->
            val key = cookie.substringBefore('=').trim()
            // A pair without '=' yields the whole text as both key and value.
            val value = cookie.substringAfter('=').trim()

            when (key) {
                "fortune_code" -> fortuneCodeTemp = value
                "fortune_time" -> {
                    TaggedHolder.logger.logError()
                    fortuneTimeTemp = value
                }
            }
        }

        cookieManagerHolder.cookieManager.flush()
        Objects.toString(fortuneCodeTemp)
        Objects.toString(fortuneTimeTemp)
        TaggedHolder.logger.logError()

        // 如果 fortuneCodeTemp 或 fortuneTimeTemp 為 null，則結束函數
        if (fortuneCodeTemp == null || fortuneTimeTemp == null) {
            // Both cookies must be present. One alone writes nothing.
            return
        }

        // 判斷 fortuneCode 是否相同
        if (isSameFortuneCode(fortuneCodeTemp!!)) {
            // An unchanged code skips the store writes and the analytics call.
            return
        }

        // The value is stored normalized: "-" becomes empty and numeric codes lose leading zeros.
        val fortuneCode = stripLeadingZeros(fortuneCodeTemp!!.takeIf { it != "-" } ?: "")

        AppUtils.runWithContext(
            fortuneDataStoreRepository.dataStore,
            SendRequestLambda(fortuneCode, 13, null)
        )
        AppUtils.runWithContext(
            fortuneDataStoreRepository.dataStore,
            SendRequestLambda(fortuneTimeTemp!!, 15, null)
        )

        analyticsService.sendSetting(
            ServiceSetting(fortuneCode, 0)
        )
    }

    /**
     * Only all-digit codes longer than two characters are trimmed: "007" gives "7", "07" stays,
     * "000" gives "".
     */
    fun stripLeadingZeros(fortuneCode: String) : String = when {
        fortuneCode.length > 2 && fortuneCode.all { it.isDigit() } -> fortuneCode.trimStart('0')
        else -> fortuneCode
    }

    suspend fun saveCookies(
        fortuneCode: String,
        fortuneTime: String
    ) {
        TaggedHolder.logger.logError()
        // "000" returns before any cookie, store or analytics write.
        if (fortuneCode == "000") {
            return
        }

        val domain = "https://service.news-portal.example/portal/fortune/src/fortune_ranking.html"
        val code = fortuneCode.takeIf { it != "-" } ?: ""

        // A max-age of 3000000 seconds is about 34.7 days.
        cookieManagerHolder.cookieManager.setCookie(
            domain,
            "fortune_code=${stripLeadingZeros(code)}; domain=.news-portal.example; path=/; max-age=3000000"
        )
        cookieManagerHolder.cookieManager.setCookie(
            domain,
            "fortune_time=$fortuneTime; domain=.news-portal.example; path=/; max-age=3000000"
        )

        AppUtils.runWithContext(
            fortuneDataStoreRepository.dataStore,
            SendRequestLambda(stripLeadingZeros(code), 14, null)
        )
        AppUtils.runWithContext(
            fortuneDataStoreRepository.dataStore,
            SendRequestLambda(fortuneTime, 16, null)
        )

        analyticsService.sendSetting(
            FortuneAutoSyncSetting(stripLeadingZeros(code))
        )
        analyticsService.sendEvent(
            EventAutoSync(Horoscope.AUTO_SYNC)
        )
    }

    companion object
}
