/*
 * Pairs a KeywordCategory with a flag that tells whether it is selected.
 */
package app.timeline2

import app.tabs.KeywordCategory

data class KeywordCategorySelection(
    val keywordCategory: KeywordCategory,
    val isSelected: Boolean,
) {
    override fun toString(): String =
        "KeywordCategoryWithSelectState(keywordCategory=$keywordCategory, isSelected=$isSelected)"
}
