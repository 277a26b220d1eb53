/*
 * Reports the home tab event name as "hometab_" plus the tab name.
 */
package app.screen

/**
 * ホーム画面 タブ
 */
data class HomeTab(val tabName: String) : AnalyticsEvent() {
    private val trackingKey = "hometab_$tabName"
    override fun getEventName(): String =
        trackingKey
}
