package app.mapper

import app.timeline.Article
import com.ixvano.android.dmenunews.data.timeline.article.model.GetArticleResponse

/**
 * Maps one page of the article API's answer to the article shown (its rows and overlay ad).
 * app.timeline3.ArticleResponseMapper implements it.
 */
interface GetArticleResponseToArticleMapper {
    fun mapArticle(getArticleResponse: GetArticleResponse, page: Int): Article
}
