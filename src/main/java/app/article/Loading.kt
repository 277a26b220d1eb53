package app.article

import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout

/**
 * Unlike Loaded, this state carries no article detail, only the layout and URL.
 */
data class Loading(

    override val layout: ArticleDetailLayout,

    override val articleUrl: String?,
) : ArticleDetailBase()
