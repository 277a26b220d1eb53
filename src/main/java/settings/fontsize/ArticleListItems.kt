/*
 * Fills a lazy list with one row per preview article plus a trailing spacer, keying each row by
 * the article's hash and the font size, so every row gets a new key when the size changes.
 */
package settings.fontsize

import ads.source.types.Article
import androidx.compose.foundation.lazy.LazyListScope
import app.account.ArticleFontSize

// Mode 0 fills the preview list; mode 1 builds the key of the item at an index.
class ArticleListItems(
    private val articles: List<Article>,
    private val fontSize: ArticleFontSize,
    private val mode: Int,
) : Function1<Any, Any> {

    override fun invoke(obj: Any): Any = when (mode) {
        0 -> {
            (obj as LazyListScope).let {
                it.items(
                    count = articles.size,
                    key = ArticleListItems(articles = articles, fontSize = fontSize, mode = 1),
                ) { index ->
                    ArticleItem(articles[index])
                }
                it.item(content = ItemSpacer)
            }
            Unit
        }

        else -> "${articles[obj as Int].hashCode()}_$fontSize"
    }
}
