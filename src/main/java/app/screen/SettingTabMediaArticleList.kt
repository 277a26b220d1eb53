/*
 * Builds the settings media list screen key by appending the media name to
 * "setting_tab_media_articlelist_".
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * 設定画面：媒体 記事一覧画面
 */
data class SettingTabMediaArticleList(val mediaName: String) : ScreenName() {
    private val trackingKey: String = "setting_tab_media_articlelist_$mediaName"
    override val key: String
        get() = trackingKey
}
