/*
 * Three states of the selectable category list: loading, loaded with groups and tabs, or failed.
 */
package app.media.ui

import app.ranking.UserTab
import app.tabs.TabCategoryGroups

/**
 * メディア検索画面の選択可能カテゴリ一覧の表示状態
 */
sealed class TabSelectableCategoryGroupState {
    object Loading : TabSelectableCategoryGroupState() {
        /**
         * Prints "Loading", not the default class name and hash.
         */
        override fun toString(): String = "Loading"
    }

    data class Loaded(
        val categoryGroups: TabCategoryGroups,
        val userTabs: List<UserTab>
    ) : TabSelectableCategoryGroupState()

    data class Error(val throwable: Throwable) : TabSelectableCategoryGroupState()
}
