/*
 * Builds the media list screen key by appending the keyword to "home_articlelist_media_".
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * ホーム タブ：媒体 記事一覧画面
 */
data class HomeArticleListMedia(val keyword: String) : ScreenName() {
    private val trackingKey: String = "home_articlelist_media_$keyword"
    override val key: String
        get() = trackingKey
}
