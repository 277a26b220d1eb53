package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * ホーム タブ：検索キーワード(ワード) 記事一覧画面
 */
data class HomeArticleListFenmeTia(val keyword: String) : ScreenName() {
    /**
     * For example, keyword "abc" gives "home_articlelist_fenmetia_abc", and an empty keyword
     * leaves a trailing underscore.
     */
    private val trackingKey: String = "home_articlelist_fenmetia_$keyword"
    override val key: String
        get() = trackingKey
}
