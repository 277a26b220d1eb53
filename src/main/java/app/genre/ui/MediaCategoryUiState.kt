/*
 * Genre list screen state: Loading first, then Success holding the fetch's Result, which may be a
 * failure.
 */
package app.genre.ui

import app.ranking.MediaCategoryGroups

/**
 * ジャンル一覧画面の状態
 */
sealed class MediaCategoryUiState {

    object Loading : MediaCategoryUiState()

    data class Success(val result: Result<MediaCategoryGroups>) : MediaCategoryUiState()
}
