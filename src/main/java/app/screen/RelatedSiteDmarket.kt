/*
 * Reports the external button ID unchanged as the event name, like AnyButtonId.
 */
package app.screen

/**
 * 関連サイト
 *
 * @param externalButtonId 外部ボタンID
 */
data class RelatedSiteDmarket(val externalButtonId: String) : AnalyticsEvent() {
    private val trackingKey: String = externalButtonId
    override fun getEventName(): String =
        trackingKey
}
