/*
 * Sends one click event with the FavoriteDelete button and no screen transition. The screen name
 * depends on whether the view is an article and whether that article has video.
 */
package app.analytics3

import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailNormal
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailVideo
import com.ixvano.android.dmenunews.analytics.parameter.NonArticleScreen
import app.analytics2.AnalyticsService
import analytics.event.EventTransitionNone
import app.screen.FavoriteDelete

class ClickAnalytics(
    val analyticsService: AnalyticsService,
) {
    companion object

    fun sendClick(
        isArticleScreen: Boolean,
        hasVideo: Boolean,
    ) {
        // An article with video gives ArticleDetailVideo and an article without video gives
        // ArticleDetailNormal. When isArticleScreen is false, hasVideo is ignored and
        // NonArticleScreen is used.
        val screenName = when (isArticleScreen) {
            true -> when (hasVideo) {
                true -> ArticleDetailVideo
                else -> ArticleDetailNormal
            }
            else -> NonArticleScreen
        }
        analyticsService.sendEvent(
            EventTransitionNone(
                currentScreenName = screenName,
                buttonId = FavoriteDelete.INSTANCE,
                userAction = UserAction.Click,
            )
        )
    }
}
