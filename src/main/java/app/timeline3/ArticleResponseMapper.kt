/*
 * Turns a GetArticleResponse into an Article made of mapped timeline rows, the page number and an
 * optional overlay. It first reads the article_detail_layout remote config to find how many days
 * related articles are shown, and passes that with the response rows to TimelineRowMapper. The
 * overlay comes from the first entry of the response's alloxOverlay data. Its image url is the
 * first photo PhotoItemMapper collects at a 1:1 ratio, and its badge is built from the entry's
 * badge type, colour and text.
 */
package app.timeline3

import color.validateColorCode
import ads.source.types.AlloxOverlay
import ads.source.types.Badge2
import ads.source.types.BadgeType
import app.photo.PhotoItemMapper
import app.tabs2.PhotoAspectRatio
import app.mapper.GetArticleResponseToArticleMapper
import app.timeline.Article
import com.ixvano.android.dmenunews.data.timeline.article.model.GetArticleResponse
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import remoteconfig.RemoteConfigRepository
import kotlin.reflect.typeOf

internal class ArticleResponseMapper(
    val timelineRowMapper: TimelineRowMapper,
    val photoMapper: PhotoItemMapper,
    val remoteConfig: RemoteConfigRepository):GetArticleResponseToArticleMapper {


        override fun mapArticle(getArticleResponse: GetArticleResponse, page: Int): Article {
            val articleDetailLayoutValue =
                remoteConfig.getConfigValue("article_detail_layout", typeOf<ArticleDetailLayout>())
            // A failed config read and a value that is not an ArticleDetailLayout both fall back
            // to 1 day.
            val daysToDisplayRelatedArticle =
                (articleDetailLayoutValue.getOrNull() as? ArticleDetailLayout)?.daysToDisplayRelatedArticle?:1
            val timeline = buildList<Any> {
                // Missing rows map as an empty list, and the last argument is always empty here,
                // while the timeline mapper passes the response's optionDays.
                addAll(
                    timelineRowMapper.mapRows(
                        getArticleResponse.rows ?: emptyList(),
                        page,
                        daysToDisplayRelatedArticle,
                        emptyList()
                    )
                )
            }
            val overlay = getArticleResponse.alloxOverlay?.data?.firstOrNull()?.let {
                AlloxOverlay(
                    prId = it.prIdAndroidUnion,
                    title = it.title,
                    imageUrl = photoMapper.collectPhotoItems(
                        it.photos,
                        PhotoAspectRatio.RATIO_1_1
                    ).firstOrNull()?.url,
                    badge = it.badgeText.let { text ->
                        if (it.badgeType == null || it.badgeColor == null) {
                            // If either the badge type or the colour is absent, the badge is NONE
                            // with no colour, keeping the text or an empty string.
                            Badge2(BadgeType.NONE, null, text ?: "")
                        } else {
                            // The colour is checked before the type is matched; an unlisted type
                            // such as "star" throws IllegalArgumentException, so mapArticle fails
                            // instead of dropping the badge.
                            it.badgeColor.validateColorCode()
                            val type = when (it.badgeType) {
                                "text" -> BadgeType.TEXT
                                "square" -> BadgeType.SQUARE
                                "round" -> BadgeType.ROUND
                                "bracket" -> BadgeType.BRACKET
                                else -> throw IllegalArgumentException()
                            }
                            Badge2(type, it.badgeColor, text ?: "")
                        }
                    },
                    url = it.url,
                    cacheId = it.id
                )
            }
            return Article(timeline, page, overlay)
        }
    }
