/*
 * Checks SectionFactory.createSection, which turns an article's trackParamOrder key, the screen's
 * list parameter and a section name into a TimelineItemTrackParamOrderDetail. Every case uses the
 * same article from article() and varies only the key. That makes page 2 and count 7 the only
 * article numbers a result can borrow. A screen parameter, when given, decides the result before
 * the key is read.
 */
package app.dashboard

import ads.source.types.Article
import ads.source.types.ArticleLayoutType
import ads.source.types.ArticleTitle
import ads.source.types.ArticleType
import ads.source.types.DefaultAdsType
import ads.source.types.None
import ads.source.types.NoneTrending
import ads.source.types.NoneMarker
import ads.source.types.NoneSentinel
import ads.source.types.NoneVideo
import ads.source.types.NoneStatus
import app.screen.FollowArticle
import app.screen.PushArticle
import app.screen.RelatedArticle
import app.screen.VideoArticle
import app.tabs2.ArticleId
import app.tabs2.PhotoAspectRatio
import app.timelinemodel.NoneAspect
import com.ixvano.android.dmenunews.analytics.parameter.VideoArticleList
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tracking parameters of a tapped or viewed article: screen rules first, then its trackParamOrder key. */
class SectionFactoryTest {

    /**
     * page = 2 and count = 7 are the values the expected results reuse; every other field is fixed
     * for all cases.
     */
    private fun article(trackParamOrder: String?) = Article(
        "row", ArticleId("a1"), ArticleLayoutType.LIST, NoneAspect, PhotoAspectRatio.RATIO_1_1, NoneMarker.INSTANCE,
        ArticleType.NORMAL, ArticleTitle("t", NoneSentinel.INSTANCE), NoneStatus.INSTANCE, null, None("cp"),
        NoneTrending.INSTANCE, NoneVideo.INSTANCE, trackParamOrder = trackParamOrder,
        action = DefaultAdsType.INSTANCE, inviewParam = null, clickParam = null, page = 2, count = 7,
    )

    @Test
    fun screenRulesComeBeforeTheTrackKey() {
        // With VideoArticleList given, the result is VideoArticle(2, 7) from the article's page
        // and count, with no genre. The same key without a screen yields a related article below.
        assertEquals(
            TimelineItemTrackParamOrderDetail(VideoArticle(2, 7), null, 7),
            SectionFactory.createSection(article("genre_sports_3daysago_5"), VideoArticleList, "s"),
        )
    }

    @Test
    fun trackKeysGiveOrderGenreAndKind() {
        // From genre_sports_3daysago_5 come the genre sports and the trailing order 5, and the
        // 3daysago part becomes RelatedArticle with "3".
        assertEquals(
            TimelineItemTrackParamOrderDetail(RelatedArticle("3", 5), "sports", 5),
            SectionFactory.createSection(article("genre_sports_3daysago_5"), null, null),
        )
        // "timeline_raking_push_topics" also holds "topics": the push rule is checked first.
        assertEquals(
            TimelineItemTrackParamOrderDetail(PushArticle(4), "top", 4),
            SectionFactory.createSection(article("genre_top_timeline_raking_push_topics_4"), null, null),
        )
        // A keyword key gives FollowArticle; its order 9 comes from the key's end, not from the
        // article's count of 7.
        assertEquals(
            TimelineItemTrackParamOrderDetail(FollowArticle(2, 9), "top", 9),
            SectionFactory.createSection(article("genre_top_keyword_9"), null, null),
        )
        // No trailing order, no genre part, no key: empty parameters.
        val empty = TimelineItemTrackParamOrderDetail(null, null, 0)
        // genre_top_keyword lacks the trailing number, timeline_ranking_3 lacks the genre_ prefix,
        // and null has no key at all; each gives order 0.
        assertEquals(empty, SectionFactory.createSection(article("genre_top_keyword"), null, null))
        assertEquals(empty, SectionFactory.createSection(article("timeline_ranking_3"), null, null))
        assertEquals(empty, SectionFactory.createSection(article(null), null, null))
    }
}
