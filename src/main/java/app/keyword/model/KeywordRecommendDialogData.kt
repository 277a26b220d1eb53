/*
 * Holds the dialog's keyword list and a button flag; the no-argument form means button off and no
 * keywords.
 */
package app.keyword.model

data class KeywordRecommendDialogData(
    val shouldDisplayNeverDisplayedButton: Boolean = false,
    val keywords: List<KeywordRecommend> = emptyList()
)
