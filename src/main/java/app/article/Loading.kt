/*
 * Loading state of the article detail screen, holding only the layout and the article URL that
 * ArticleDetailBase exposes.
 */
package app.article

import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout

data class Loading(

    private val layout: ArticleDetailLayout,

    private val articleUrl: String?,
) : ArticleDetailBase() {
    override fun getLayout(): ArticleDetailLayout = layout

    override fun getArticleUrl(): String? = articleUrl
}
