/*
 * Three states of the category media screen: loading, loaded with its data, or failed.
 */
package app.media.ui

import app.ranking.UserTab
import app.ranking.Media

/**
 * カテゴリ別メディア一覧画面の表示状態
 */
sealed class CategoryMediaUiState {
    object Loading : CategoryMediaUiState() {
        /**
         * Prints "Loading", not the default class name and hash.
         */
        override fun toString(): String = "Loading"
    }

    data class Loaded(
        val medias: List<Media>,
        val categoryName: String,
        val userTabs: List<UserTab>,
        val isLoading: Boolean?
    ) : CategoryMediaUiState()

    data class Error(val throwable: Throwable) : CategoryMediaUiState()
}
