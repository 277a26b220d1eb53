/*
 * Maps the search keyword block of an article response into an ArticleKeyword that holds pickup
 * keywords and region keywords. Each pickup keyword keeps its id, type, action, url and title,
 * plus the urls of its photos as collected by PhotoItemMapper at a 1:1 ratio. Region keywords
 * carry the same fields, with the id wrapped as a MatchedKeywordId and no photos.
 */
package app.timeline3

import ads.source.types.ArticleKeyword
import app.photo.PhotoItemMapper
import app.mapper.TimelineArticleKeywordMapper
import app.tabs2.PhotoAspectRatio
import com.ixvano.android.dmenunews.data.timeline.article.model.GetArticleResponse
import content.model.MatchedKeywordId
import content.model.PickupKeyword
import content.model.PickupKeywordId
import content.model.Region

internal class SearchKeywordMapper(val photoMapper: PhotoItemMapper): TimelineArticleKeywordMapper {
        override fun mapKeywords(keyword: GetArticleResponse.SearchKeyword): ArticleKeyword {
            // A null keyword list becomes an empty list, and a keyword with null photos gets an
            // empty photo list.
            val pickupKeywords = keyword.keywords?.map { keyword ->
                PickupKeyword(
                    PickupKeywordId(keyword.id),
                    keyword.type,
                    keyword.action,
                    keyword.url,
                    keyword.title,
                    photos = photoMapper.collectPhotoItems(keyword.photos ?: emptyList(), PhotoAspectRatio.RATIO_1_1).map { it.url },
                )
            } ?: emptyList()
            val regionKeywords = keyword.regionKeywords?.map {
                Region(
                    MatchedKeywordId(it.id),
                    it.type,
                    it.action,
                    it.url,
                    it.title
                )
            } ?: emptyList()
            // Only the two keyword lists come from the response; layoutId is left empty and the
            // last field is null.
            return ArticleKeyword(
                layoutId = "",
                keywords = pickupKeywords,
                regionKeywords = regionKeywords,
                null

            )
        }
    }
