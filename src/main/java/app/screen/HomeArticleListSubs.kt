/*
 * Builds the genre sub list screen key by appending the keyword to "home_articlelist_subs_".
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * ホーム タブ：ジャンルサブ 記事一覧画面
 */
data class HomeArticleListSubs(val keyword: String) : ScreenName() {
    private val trackingKey: String = "home_articlelist_subs_$keyword"
    override val key: String
        get() = trackingKey
}
