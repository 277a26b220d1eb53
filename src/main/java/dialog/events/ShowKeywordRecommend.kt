/*
 * Event carrying KeywordRecommendDialogData for showing the keyword recommendation dialog.
 */
package dialog.events

import app.keyword.model.KeywordRecommendDialogData

data class ShowKeywordRecommend(
    val dialogData: KeywordRecommendDialogData
) : DialogEvent()
