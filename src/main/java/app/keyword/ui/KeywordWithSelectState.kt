package app.keyword.ui

import content.model.KeywordEntry

/**
 * キーワードの選択状態
 */
data class KeywordWithSelectState(
    val keyword: KeywordEntry,
    val isSelected: Boolean  // 選択状態
)
