/*
 * Builds the list-tab genre screen key by appending the keyword to "nurturing_tab_genre_sub_".
 */
package app.screen

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * 一覧画面：ジャンル 記事一覧画面
 */
data class NurturingTabGenreSub(val keyword: String) : ScreenName() {
    private val trackingKey: String = "nurturing_tab_genre_sub_$keyword"
    override val key: String
        get() = trackingKey
}
