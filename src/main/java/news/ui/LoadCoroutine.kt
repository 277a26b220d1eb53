/*
 * Runs a suspend action on an article with a boolean flag, giving it the application context of
 * the stored Context and returning whatever the action returns.
 */
package news.ui

import android.content.Context
import articlemodel.Article
import detailstate.DetailViewModel
import ids.ArticleId
import source.ArticleSource

// Holds two different suspend actions; kind selects which one runs.
class LoadCoroutine(
    private val source: Any,
    private val context: Context,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(article: Article, flag: Boolean): Any? {
        return when (kind) {
            0 -> {
                // kind 0 requires source to be exactly this suspend function type; the cast is
                // unchecked, so the caller must supply a matching source.
                val block = source as suspend (Context, Article, Boolean) -> Any?
                val applicationContext = context.applicationContext
                block(applicationContext, article, flag)
            }
            else -> {
                // Every kind other than 0 takes the bookmark path: source must be a
                // DetailViewModel, the update targets the view model's own articleId, the fourth
                // argument is fixed to false and flag is passed last.
                val viewModel = source as DetailViewModel
                val applicationContext = context.applicationContext
                viewModel.useCases.bookmark.update(
                    applicationContext,
                    ArticleId(viewModel.articleId),
                    ArticleSource(article),
                    false,
                    flag
                )
            }
        }
    }
}
