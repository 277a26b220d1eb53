/*
 * Builds the feature list screen key from the tab ID: "x" becomes "home_articlelist_x".
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * ホーム タブ：特集 記事一覧画面
 */
data class HomeArticleListFeature(val tabId: String) : ScreenName() {
    private val trackingKey: String = "home_articlelist_$tabId"
    override val key: String
        get() = trackingKey
}
