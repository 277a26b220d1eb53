/*
 * Builds the genre list screen key from the tab ID minus its first "genre_".
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * ホーム タブ：ジャンル 記事一覧画面
 */
data class HomeArticleListGenre(val tabId: String) : ScreenName() {
    private val trackingKey: String = run {
        // tabIdから最初の "genre_" を取り除く
        val genre = "genre_"
        val index = tabId.indexOf(genre)
        // "genre_sports" gives "sports" and "top_genre_x" gives "top_x"; without a match the ID is
        // kept.
        val removed = if (index < 0) tabId else tabId.replaceRange(index, index + genre.length, "")
        "home_articlelist_$removed"
    }
    override val key: String
        get() = trackingKey
}
