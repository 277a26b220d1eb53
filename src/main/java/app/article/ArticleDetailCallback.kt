/*
 * Routes one call to the owner chosen by caseIndex, so one function value can stand for any of
 * four owner actions.
 */
package app.article

import app.account.ArticleFontSize

/**
 * caseIndex に応じて owner の処理を呼び分けるコールバック
 */
class ArticleDetailCallback(
    private val owner: ArticleDetailViewModel2,
    private val caseIndex: Int,
) : (Any?) ->  Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                with(owner) {
                    refreshArticle(true)
                }
            }
            1 -> {
                owner.articleTabAndMissionHandler.loading.value = null
            }
            // Index 2 needs an ArticleFontSize in p1, and any index other than 0 to 2 needs a
            // Boolean, otherwise the cast throws ClassCastException.
            2 -> {
                owner.setFontSize(p1 as ArticleFontSize)
            }
            else -> {
                owner.refreshArticle(p1 as Boolean)
            }
        }
    }
}
