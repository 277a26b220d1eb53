/*
 * Keeps the transfer line setting in step between the cookies held for TRANSFER_ENDPOINT and the
 * transfer data store. saveTransferSettings writes the joined lines and a time into both cookies
 * and the store, then reports the save to analytics. restoreTransferSettings parses those cookies
 * back, saves any info level at once, and copies line and time into the store only when both
 * cookies exist and the line differs from the stored one, as judged by checkLineChanged.
 */
package app.transfer

import analytics.event.EventAutoSync
import app.analytics2.AnalyticsService
import app.cookies.CookieManagerHolder
import app.screen.Train
import app.settings3.ServiceSetting
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import timber.log.Timber

class TransferCookieSync @Inject constructor(
    private val cookieManagerHolder: CookieManagerHolder,
    val transferDataStoreRepository: TransferDataStoreRepository,
    private val analyticsService: AnalyticsService
) {

    companion object {
        /**
         * Cookies are read from and written to this URL; the domain attribute set on save shares
         * them across the transfer.example hosts (the settings row opens its page there).
         */
        const val TRANSFER_ENDPOINT = "https://transfer.example/diainfo/setting/index.html"
    }

    // Returns true when the given line matches the stored one ("-" counts as empty).
    suspend fun checkLineChanged(line: String): Boolean {
        val currentLine = transferDataStoreRepository
            .observeTransferSettings().first()

        Timber.d("changed: ${currentLine != line}")

        // Example: line "-" with stored "" gives true, while line "a:b" with stored "a" gives
        // false.
        return (if (line == "-") "" else line) == currentLine
    }

    suspend fun restoreTransferSettings() {

        Timber.d("sync")

        var line: String? = null
        var lineTime: String? = null

        cookieManagerHolder.getCookieManager().getCookie(TRANSFER_ENDPOINT)?.split(";")?.forEach {

            // Each segment splits at its first '=', so "k=a=b" gives key "k" and value "a=b", and
            // a segment without '=' yields itself as both key and value.
            val (key, value) = Pair(
                it.substringBefore('=').trim(),
                it.substringAfter('=', it).trim()
            )

            when (key) {
                "smt_transfer_line" -> line = value
                // The info level is stored as soon as it is found.
                "smt_transfer_infolevel" -> transferDataStoreRepository.saveInfoLevel(value)
                "smt_transfer_line_time" -> {
                    Timber.d("set time: $value")
                    lineTime = value
                }
            }
        }

        cookieManagerHolder.getCookieManager().flush()

        Timber.d("changed2: $line $lineTime")

        // Goes on only when both cookies were found and the cookie line differs from the stored
        // one; otherwise the stored line and time are left as they are.
        if (!(line is String && lineTime is String && !checkLineChanged(line!!))) {
            return
        }

        if (line == "-") {
            line = ""
        }

        transferDataStoreRepository.restoreLine(line!!)
        transferDataStoreRepository.restoreLineTime(lineTime!!)

        analyticsService.report(ServiceSetting(line!!, 2))
    }

    suspend fun saveTransferSettings(currentTime: String, lines: List<String>) {

        // An empty list gives "" and ["a","b"] gives "a:b"; the cookies get "-" as is, while the
        // store and the report below get "".
        var line = lines.joinToString(":")

        Timber.d("save: $line")

        cookieManagerHolder.getCookieManager().setCookie(
            TRANSFER_ENDPOINT,
            "smt_transfer_line=$line; domain=.transfer.example; path=/; max-age=3000000"
        )

        cookieManagerHolder.getCookieManager().setCookie(
            TRANSFER_ENDPOINT,
            "smt_transfer_line_time=$currentTime; domain=.transfer.example; path=/; max-age=3000000"
        )

        if (line == "-") {
            line = ""
        }

        transferDataStoreRepository.saveLine(line)
        transferDataStoreRepository.saveLineTime(currentTime)

        analyticsService.report(ServiceSetting(line, 1))
        analyticsService.trackEvent(event = EventAutoSync(Train.instance))
    }
}
