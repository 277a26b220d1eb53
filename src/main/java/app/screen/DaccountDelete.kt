/*
 * Reports the fixed event name daccount_delete from one shared instance.
 */
package app.screen

/**
 * d アカウント設定画面：退会（よくある質問）リンク
 */
object DaccountDelete : AnalyticsEvent() {
    override fun getEventName(): String = "daccount_delete"
}
