/*
 * Builds the keyword list screen key by appending the keyword: "abc" gives
 * "home_articlelist_keyword_abc".
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * ホーム タブ：重点キーワード 記事一覧画面
 */
data class HomeArticleListKeyword(val keyword: String) : ScreenName() {
    private val trackingKey: String = "home_articlelist_keyword_$keyword"
    override val key: String
        get() = trackingKey
}
