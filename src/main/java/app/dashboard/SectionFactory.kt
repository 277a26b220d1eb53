/*
 * Maps an article to the tracking detail (parameter object, section, order) used for timeline
 * analytics. Screen types are tested first, in order, and the first match builds a detail from the
 * article's page and count. When no screen type matches, the article's trackParamOrder string is
 * parsed instead: the order comes from its trailing digits and the section from the letters after
 * "genre_". Any parse failure yields a detail of null, null and 0.
 */
package app.dashboard

import ads.source.types.Article
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListGenre
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRanking
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingDaily
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingWeekly
import com.ixvano.android.dmenunews.analytics.parameter.FlashArticleList
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFlash
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult
import com.ixvano.android.dmenunews.analytics.parameter.VideoArticleList
import app.screen.ArticleListArticle
import app.screen.AutoArticle
import app.screen.BreakingArticle
import app.screen.ContentsMatchArticleWithCategory
import app.screen.CpRelatedArticle
import app.screen.FollowArticle
import app.screen.HomeArticleListFeature
import app.screen.HomeArticleListFenmeTia
import app.screen.HomeArticleListKeyword
import app.screen.HomeArticleListMedia
import app.screen.HomeArticleListRegion
import app.screen.HomeArticleListSubs
import app.screen.LaRecommendArticleWithCategory
import app.screen.MediaArticle
import app.screen.OtherArticle
import app.screen.PushArticle
import app.screen.RankingArticle
import app.screen.RankingArticleWithCategory
import app.screen.ReadMoreLARecommendArticleWithCategory
import app.screen.ReadMoreTogetherArticleWithCategory
import app.screen.RelatedArticle
import app.screen.ResultArticle
import app.screen.SettingTabMediaArticleList
import app.screen.TopicsArticleWithCategory
import app.screen.VideoArticle

object SectionFactory {

    fun createSection(
        article: Article,
        screenType: ScreenName?,
        sectionName: String?
    ): TimelineItemTrackParamOrderDetail {
        // Single screens are compared with ==, screen families with is. A null screenType matches
        // none of these checks and falls through to parsing.
        if (screenType == VideoArticleList) {
            return TimelineItemTrackParamOrderDetail(VideoArticle(article.page, article.count), page = article.count)
        }
        if (screenType is ArticleListRanking || screenType is ArticleListRankingDaily || screenType is ArticleListRankingWeekly) {
            return TimelineItemTrackParamOrderDetail(
                RankingArticle(article.page, article.count),
                sectionName, article.count
            )
        }

        if (screenType == HomeArticleListFlash || screenType == FlashArticleList) {
            return TimelineItemTrackParamOrderDetail(
                BreakingArticle(article.page, article.count),
                page = article.count
            )
        }
        if (screenType is HomeArticleListFenmeTia || screenType is HomeArticleListKeyword ||
            screenType is HomeArticleListRegion ||
            screenType is HomeArticleListMedia || screenType is HomeArticleListSubs ||
            screenType is HomeArticleListFeature
        )
            return TimelineItemTrackParamOrderDetail(
                ResultArticle(article.page, article.count),
                page = article.count
            )

        if (screenType is SettingTabMediaArticleList)
            return TimelineItemTrackParamOrderDetail(
                MediaArticle(article.page, article.count),
                page = article.count
            )

        if (screenType == SearchNewsResult)
            return TimelineItemTrackParamOrderDetail(
                ArticleListArticle(article.page, article.count),
                page = article.count
            )

        // Genre lists take this branch only when a section name is supplied; with a null
        // sectionName they fall through to trackOrder parsing.
        if (screenType == ArticleListGenre && sectionName != null)
            return TimelineItemTrackParamOrderDetail(
                ArticleListArticle(article.page, article.count),
                sectionName, article.count
            )

        // Without trackParamOrder there is nothing to parse, so an empty detail is returned.
        var trackOrder =
            article.trackParamOrder ?: return TimelineItemTrackParamOrderDetail(null,null,0)

        // The order is the digit run at the very end: "genre_news_7daysago_2" gives 2, while a
        // string ending in a letter has no match and returns the empty detail. A digit run too
        // large for Int makes toInt throw.
        val articleOrderMatches = Regex("[0-9]+\$").find(trackOrder)
        val articleOrder = (articleOrderMatches?.value?.toInt() ?: return TimelineItemTrackParamOrderDetail(null,null,0))

        // Trace for "genre_news_7daysago_2": interval is "7" and section is "news", so the result
        // is RelatedArticle("7", 2) with section "news" and order 2. If no digits precede
        // "daysago", the parameter is null but the section and order are kept.
        if (trackOrder.contains(("daysago"))) {
            val interval = Regex("([0-9]+)daysago").find(trackOrder)?.groupValues?.getOrNull(1)
            val section =Regex("genre_([a-z]+)").find(trackOrder)?.groupValues?.getOrNull(1)
            return TimelineItemTrackParamOrderDetail(
                interval?.let { RelatedArticle(it, articleOrder) },
                section, articleOrder
            )
        } else {
            // Outside the daysago case a "genre_" prefix is required; the captured lowercase
            // letters become the section.
            val regex = Regex("genre_([a-z]+)").find(trackOrder)?.groupValues ?: return TimelineItemTrackParamOrderDetail(null,null,0)
            if (regex.size < 2) return TimelineItemTrackParamOrderDetail(null,null,0)

            val genres = regex[1]

            // Branches are tried top to bottom and the first substring match wins. For example,
            // "genre_sports_timeline_ranking_3" hits the timeline_ranking branch and gives
            // OtherArticle(3) before the plain ranking branch is reached, so reordering these
            // lines changes which parameter an article gets.
            val parameters = when {
                //trackOrderパラメータにtimeline_raking_push_topicsが含まれている場合
                trackOrder.contains("timeline_raking_push_topics") -> PushArticle(articleOrder)

                //trackOrderパラメータにtimeline_auto_selectedが含まれている場合
                trackOrder.contains("timeline_auto_selected") -> AutoArticle(articleOrder)

                //trackOrderパラメータにtimeline_rankingが含まれている場合
                trackOrder.contains("timeline_ranking") -> OtherArticle(articleOrder)

                //trackOrderパラメータにgenre_follow_ranking、genretopics、genre_top_keywordのいずれかが含まれている場合
                trackOrder.contains("genre_follow_ranking") ||
                        trackOrder.contains("genretopics") ||
                        trackOrder.contains("genre_top_keyword") -> FollowArticle(
                    article.page,
                    articleOrder
                )

                trackOrder.contains("topics") -> TopicsArticleWithCategory(
                    article.page, articleOrder
                )

                trackOrder.contains("ranking") -> RankingArticleWithCategory(
                    article.page, articleOrder
                )

                // These two branches need both markers; a larecommend string without readmore
                // skips to the larecommend branch further down.
                trackOrder.contains("read_together") && trackOrder.contains("readmore") -> ReadMoreTogetherArticleWithCategory(
                    article.page, articleOrder
                )

                trackOrder.contains("larecommend") && trackOrder.contains("readmore") -> ReadMoreLARecommendArticleWithCategory(
                    article.page, articleOrder
                )

                trackOrder.contains("related_article") -> CpRelatedArticle(articleOrder)
                trackOrder.contains("larecommend") -> LaRecommendArticleWithCategory(
                    article.page, articleOrder
                )

                trackOrder.contains("contents_match") -> ContentsMatchArticleWithCategory(
                    article.page, articleOrder
                )

                else -> null
            }

            // An unrecognised marker still returns the section and order, with a null parameter.
            return TimelineItemTrackParamOrderDetail(parameters, genres, articleOrder)
        }
    }
}
