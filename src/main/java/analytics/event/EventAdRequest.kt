/*
 * Describes an ad request as the event "event_ad_request". Its constructor values become a fixed
 * list of string key-value pairs that getExtras returns, including a derived gap between the two
 * timestamps.
 */
package analytics.event

data class EventAdRequest(
    val appStartTimestamp: Long,
    val adRequestTimestamp: Long,
    val networkType: String,
    val adId: String,
    val layoutId: String,
    val alloxSdkVer: String = ALLOX_SDK_VER,
) : AnalyticsEvent() {
    override fun getName() = "event_ad_request"
    private val parameters = listOf(
        "app_start_timestamp" to appStartTimestamp.toString(),
        "ad_request_timestamp" to adRequestTimestamp.toString(),
        "ad_request_app_start_diff" to (adRequestTimestamp - appStartTimestamp).toString(),
        "network_type" to networkType,
        "ad_id" to adId,
        "layout_id" to layoutId,
        "allox_sdk_ver" to alloxSdkVer,
    )

    override fun getExtras() = parameters

    companion object {
        private const val ALLOX_SDK_VER = "1.10"
    }
}
