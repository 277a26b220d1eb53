package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * キーワード・カテゴリデータクラス
 *
 * RemoteConfigから取得するキーワード設定データのラッパークラス
 * 全てのプロパティはオプショナルとする。
 *
 * @property categoryMap カテゴリIDをキーとしたキーワードリストのマップ (例: "genre_world" -> 世界カテゴリのキーワードリスト)
 */
@Serializable
data class KeywordCategories(
    @SerialName("genre_entertainment")
    val genreEntertainment: List<KeywordItem> = emptyList(),
    @SerialName("genre_sports")
    val genreSports: List<KeywordItem> = emptyList(),
    @SerialName("genre_trend")
    val genreTrend: List<KeywordItem> = emptyList(),
    @SerialName("genre_world")
    val genreWorld: List<KeywordItem> = emptyList(),
    @SerialName("genre_life")
    val genreLife: List<KeywordItem> = emptyList(),
    @SerialName("genre_nation")
    val genreNation: List<KeywordItem> = emptyList(),
    @SerialName("genre_business")
    val genreBusiness: List<KeywordItem> = emptyList(),
    @SerialName("genre_politics")
    val genrePolitics: List<KeywordItem> = emptyList(),
) {
    /**
     * カテゴリIDをキーとしたキーワードリストのマップ
     * キーはリモートコンフィグのJSONキー名と一致
     * 例: "genre_world" -> 世界カテゴリのキーワードリスト
     */
    val categoryMap: Map<String, List<KeywordItem>> = mapOf(
        "genre_entertainment" to genreEntertainment,
        "genre_sports" to genreSports,
        "genre_trend" to genreTrend,
        "genre_world" to genreWorld,
        "genre_life" to genreLife,
        "genre_nation" to genreNation,
        "genre_business" to genreBusiness,
        "genre_politics" to genrePolitics,
    )
}
