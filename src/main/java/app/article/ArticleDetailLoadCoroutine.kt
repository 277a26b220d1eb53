/*
 * Extension functions on ArticleDetailViewModel that turn a loaded ArticleDetail into stored list
 * entries. addBrowsingHistory records a view. toggleFavorite adds the article to the favorites or
 * removes it, keeps a one-time favorite-history flag, and sends analytics and user-property
 * reports. Both functions copy the same fields from the body, take the first photo as the
 * thumbnail, and require body.timeStamp to be a TimeStamp.
 */
package app.article

import ads.source.types.ArticleDetail
import ads.source.types.NoneVideo
import ads.source.types.TimeStamp
import ads.source.types.VideoShow
import analytics.event.EventTransitionNone
import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle
import app.screen.FavoriteAdd
import kotlinx.coroutines.flow.first
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailNormal
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailVideo
import com.ixvano.android.dmenunews.analytics.parameter.UserAction

/**
 * viewedAt is the wall-clock time of the call in epoch milliseconds, and an article with no photos
 * gets a null thumbnailUrl.
 */
internal suspend fun ArticleDetailViewModel.addBrowsingHistory(articleDetail: ArticleDetail) {
    with(articleDetail.body) {
        val thumb = photo.firstOrNull()
        this@addBrowsingHistory.addBrowsingHistoryUseCase.addMyListItem(
            BrowsingHistory(
                articleId = id.id,
                viewedAt = System.currentTimeMillis(),
                articleTitle = title.text,
                articleUrl = url,
                thumbnailUrl = thumb?.url,
                publishedDate = (timeStamp as TimeStamp).time,
                videoDuration = with(video) {
                    // Only a VideoShow has a duration. A NoneVideo or a missing video stores
                    // null.
                    when (this) {
                        is NoneVideo -> null
                        is VideoShow -> duration
                        else -> null
                    }
                }
            )
        )
    }
}

/**
 * The tooltip mark always runs, even when articleDetail is null. The function returns right after it
 * in that case.
 */
internal suspend fun ArticleDetailViewModel.toggleFavorite(articleDetail: ArticleDetail?) {
    setArticleDetailFavoriteTooltipShownUseCase.markFavoriteTooltipShown()
    with(articleDetail ?: return) {
        val articleId = body.id.id
        // Stored on the view model so the delete branch and the event below pick the video screen
        // when the body has a VideoShow.
        isWebArticle = body.video is VideoShow
        // When the article is not a favorite, it is stored as a FavoriteArticle. Otherwise it
        // is deleted by id and the function returns without sending the FavoriteAdd event.
        if (favoriteFlow.value.not()) {
            val thumb = body.photo.firstOrNull()
            val result =
                addFavoriteArticleUseCase.addFavoriteArticle(
                    FavoriteArticle(
                        articleId = articleId,
                        savedAt = System.currentTimeMillis(),
                        articleTitle = body.title.text,
                        articleUrl = body.url,
                        thumbnailUrl = thumb?.url,
                        publishedDate = (body.timeStamp as TimeStamp).time,
                        videoDuration = with(body.video) {
                            when (this) {
                                is NoneVideo -> null
                                is VideoShow -> duration
                                else -> null
                            }
                        }
                    )
                )
            // A failed add stops here, so the history flag, the FavoriteAdd event and the user
            // property report are all skipped.
            if (result.isFailure) return

            // first() reads only the current stored flag, so once it is true, later adds skip
            // setFavoriteHistory.
            if (
                isFavoriteHistoryUseCase.observe().first().not()
            ) {
                setFavoriteHistoryUseCase.setFavoriteHistory()
            }
        } else {
            // A failed delete is silent: it sends no click analytics and no report, and the
            // function still returns.
            val result = removeFavoriteArticleUseCase.deleteMyListItem(articleId)
            if (result.isSuccess) {
                myListAnalyticsHelper.sendClick(true, isWebArticle)
                userPropertyHandler.reportFavoriteHistory()
            }
            return
        }

        // Reached only after a successful add. The screen name follows isWebArticle, so a body
        // with a VideoShow sends ArticleDetailVideo.
        myListAnalyticsHelper.analyticsService.sendEvent(
            EventTransitionNone(
                currentScreenName = if (isWebArticle) {
                    ArticleDetailVideo
                } else {
                    ArticleDetailNormal
                },
                buttonId = FavoriteAdd.INSTANCE,
                userAction = UserAction.Click
            )
        )
        userPropertyHandler.reportFavoriteHistory()
    }
}
