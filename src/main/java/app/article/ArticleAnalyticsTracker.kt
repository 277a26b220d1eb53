/*
 * Records a screen transition from the article screen as an analytics event. The caller gives the
 * current and destination screen names, the destination URL and an optional cpId. The URL becomes
 * a CdUrl only when it looks like a web URL. One EventTransition is then built and handed to the
 * injected AnalyticsService.
 */
package app.article

import app.analytics2.AnalyticsService
import app.screen.WebviewClick
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction

/**
 * 記事画面分析追跡クラス
 *
 * 記事画面からの画面遷移イベントを送信する
 */
class ArticleAnalyticsTracker(val analyticsService: AnalyticsService) {
    /**
     * 画面遷移イベントを送信
     *
     * @param currentScreenName 現在の画面名
     * @param destinationScreenName 遷移先画面名
     * @param urlString 遷移先URL
     * @param cpId cpId
     */
    @Suppress("LongParameterList")
    fun trackScreenTransition(
        currentScreenName: ScreenName,
        destinationScreenName: ScreenName,
        urlString: String,
        cpId: String?,
    ) {
        // Only non-blank strings starting with "http" get a CdUrl, so a relative path like "/news"
        // or an empty string sends the event with a null cdUrl instead.
        val cdUrl =
            if (urlString.isNotBlank() && (urlString.startsWith("http") || urlString.startsWith("https"))) {
                CdUrl.createThroughDomain(urlString)
            } else {
                null
            }

        // The button id and user action are fixed, so every call is reported as a click in the web
        // view whatever the caller's context.
        val transition =
            EventTransition(
                currentScreenName = currentScreenName,
                destinationScreenName = destinationScreenName,
                cdUrl = cdUrl,
                buttonId = WebviewClick.INSTANCE,
                currentCpId = cpId,
                userAction = UserAction.Click,
            )
        analyticsService.send(transition)
    }
}
