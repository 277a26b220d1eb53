/*
 * Reports an externally built button ID unchanged as the event name.
 */
package app.screen

/**
 * 外部で生成したボタンIDをアプリのボタンIDにダイレクトで流し込みます。
 *
 * @param value ボタンID
 */
data class AnyButtonId(val value: String) : AnalyticsEvent() {
    private val trackingKey: String = value
    override fun getEventName() = trackingKey
}
