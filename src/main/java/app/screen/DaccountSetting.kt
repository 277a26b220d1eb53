/*
 * Reports the fixed event name daccount_setting from one shared instance.
 */
package app.screen

/**
 * d アカウント設定画面：アカウント設定リンク
 */
object DaccountSetting : AnalyticsEvent() {
    override fun getEventName(): String = "daccount_setting"
}
