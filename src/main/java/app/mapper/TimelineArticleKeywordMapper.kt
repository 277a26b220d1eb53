package app.mapper

import ads.source.types.ArticleKeyword
import com.ixvano.android.dmenunews.data.timeline.article.model.GetArticleResponse

/**
 * Maps an article's search keywords (pickup and region keywords) to the keyword row shown with it.
 * app.timeline3.SearchKeywordMapper implements it.
 */
interface TimelineArticleKeywordMapper {
    fun mapKeywords(keyword: GetArticleResponse.SearchKeyword): ArticleKeyword
}
