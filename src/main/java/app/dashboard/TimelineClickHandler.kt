/*
 * Turns taps on timeline items into analytics click events and screen transitions. Each handle
 * method works out where the tap leads, calls sendClickEvent with the destination screen name and
 * the tracked URL, and then starts the activity, so the event is sent before navigation begins.
 * sendClickEvent maps the item's type to a button id, title and article fields. The block list,
 * the in-app WebView allow list and the item's format decide which route a link takes.
 */
package app.dashboard

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import app.analytics2.AnalyticsService
import app.callbacks2.BlackListedUrlChecker
import app.callbacks2.UrlAllowedUseCase
import app.remoteconfig.RemoteConfigRepository
import app.screen.AnalyticsEvent
import app.screen.FollowMore
import app.screen.TickerText
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailNormal
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailVideo
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.EventSource
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WebView2 as WebView
import ads.source.types.TimelineItem
import ads.source.types.Advertisement
import ads.source.types.Article
import ads.source.types.ArticleBody
import ads.source.types.ArticleKeyword
import ads.source.types.Bar
import ads.source.types.Button2
import ads.source.types.ContentBanner
import ads.source.types.BraviToSource
import ads.source.types.KeywordCarousel
import ads.source.types.Link
import ads.source.types.RankingBar
import ads.source.types.SpotLink
import ads.source.types.SpotLinks
import ads.source.types.DeepLink
import ads.source.types.View2
import ads.source.types.VideoShow as Video
import kotlin.reflect.typeOf
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import display.AdDisplayId
import display.keys.NewsDetailDisplayId
import logging.LogHolder

/**
 * タイムラインアイテムのクリックイベントを処理するハンドラー。
 *
 * 各種リンク（ディープリンク、Webリンク）やアイテムタップ時の処理を一元管理します。
 */
internal class TimelineClickHandler(
    private val isBlackListedUseCase: BlackListedUrlChecker,
    private val isWebviewSchemeUrlListedUseCase: UrlAllowedUseCase,
    private val analyticsService: AnalyticsService,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val timelineItemTrackParamOrderParser: SectionFactory,
) : SpecialTabMarker {
    fun handleDeepLink(context: android.content.Context, deepLink: DeepLink, info: TimelineItem, analyticsScreenName: ScreenName?, analyticsButtonId: String?) {
        val uri = deepLink.url.toUri()
        val isAppDeepLink = deepLink.url.startsWith("dmenunews://")
        // A webview deep link is one with the checked scheme whose authority is webview. The page
        // it targets is carried in its url query parameter.
        val isDeepLinkWebview = isAppDeepLink && uri?.authority.orEmpty() == "webview"
        // The allow list checks only the url query parameter, not the deep link as a whole.
        val isWebviewSchemeUrlAllowed =
            isDeepLinkWebview && isWebviewSchemeUrlListedUseCase.isUrlAllowed(Uri.parse(deepLink.url).getQueryParameter("url").orEmpty())

        // There are three outcomes. An allowed webview link is tracked as going to the in-app
        // WebView, and any other link in the checked scheme gets no destination screen. Everything
        // else is tracked as an external source, including a webview link whose url is not
        // allowed.
        val analyticsEvent = when {
            isDeepLinkWebview && isWebviewSchemeUrlAllowed -> {
                WebView
            }

            isAppDeepLink && !isDeepLinkWebview -> {
                // アプリのディープリンク遷移
                null
            }

            else -> {
                EventSource
            }
        }
        // The tracked URL is read from info.format, not from deepLink. info.format must be a
        // DeepLink or this cast throws.
        val cd = CdUrl.createThroughDomain((info.format as DeepLink).url)

        sendClickEvent(
            info = info,
            screenName = analyticsScreenName,
            destinationScreenName = analyticsEvent,
            url = cd,
            buttonId = analyticsButtonId,
            analyticsGenre = null,
        )

        // The same condition as the first when branch picks the intent, so the tracked destination
        // matches the real one. For example, a webview link whose url parameter passes the allow
        // list opens WebViewActivity with only that parameter as its url extra. If the parameter
        // fails, the whole deep link goes to ACTION_VIEW.
        context.startActivity(
            if (isDeepLinkWebview && isWebviewSchemeUrlAllowed) {
                Intent(context, WebViewActivity::class.java).apply {
                    val url = uri?.getQueryParameter("url").orEmpty()
                    putExtra("url", url)
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.url))
            },
        )
    }

    /**
     * Block-listed URLs leave the app through ACTION_VIEW and are tracked as an external source.
     * Every other URL opens in WebViewActivity and is tracked as WebView. Unlike handleDeepLink,
     * the tracked URL comes from link and not from info.format.
     */
    fun handleWebLink(context: android.content.Context, link: Link, info: TimelineItem, analyticsScreenName: ScreenName?, analyticsButtonId: String?) {
        val (intent, analyticsEvent) =
            run {
                if (isBlackListedUseCase.isUrlBlackListed(link.url)) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(link.url)) to EventSource
                } else {
                    Intent(context, WebViewActivity::class.java)
                        .putExtra("url", link.url) to WebView
                }
            }

        sendClickEvent(
            info = info,
            screenName = analyticsScreenName,
            destinationScreenName = analyticsEvent,
            url = CdUrl.createThroughDomain(link.url),
            buttonId = analyticsButtonId,
            analyticsGenre = null,
        )
        // The click event has already been sent by this point, so a launch that throws still
        // leaves a recorded click.
        context.startActivity(intent)
    }

    /**
     * Sends a click event for every item, but navigates only when info.format is View2. Other
     * formats stop after the event.
     */
    fun handleArticleClick(
        context: android.content.Context,
        displayId: AdDisplayId,
        info: TimelineItem,
        analyticsScreenName: ScreenName?,
        analyticsButtonId: String?,
        analyticsGenre: String?,
    ) {
        // Each display reads its own remote config key, and a missing or non-String value gives
        // null. displayId.id is checked first, so a NewsDetailDisplayId whose value is
        // "genre_top" or "timeline" gets those keys instead.
        val abKey =
            if (displayId.id == "genre_top") {
                remoteConfigRepository.getConfigValue(key = "dmn_ab_testing_32100_genre_top", typeOf<String>()).getOrNull() as? String
            } else if (displayId.id == "timeline") {
                remoteConfigRepository.getConfigValue(key = "dmn_ab_testing_32800_timeline", typeOf<String>()).getOrNull() as? String
            } else if (displayId is NewsDetailDisplayId) {
                remoteConfigRepository.getConfigValue(key = "dmn_ab_testing_32100_article", typeOf<String>()).getOrNull() as? String
            } else {
                null
            }

        // An item that is not an Article gets a null tracked URL and is always tracked as the
        // normal article detail screen.
        val sendAb = info is Article
        val analyticsInfo = info as? Article

        val analyticsArticleUrl = analyticsInfo?.url

        // 動画付きの記事は動画の記事詳細画面として計測する
        val analyticsEventScreenName =
            if (sendAb && info.video is Video) ArticleDetailVideo else ArticleDetailNormal
        val cd = CdUrl.create(analyticsArticleUrl, false)
        sendClickEvent(
            info = info,
            screenName = analyticsScreenName,
            destinationScreenName = analyticsEventScreenName,
            url = cd,
            buttonId = analyticsButtonId,
            analyticsGenre = analyticsGenre,
        )
        if (info.format is View2) {
            LogHolder.logger.logError()
            val articleId = (info.format as View2).articleId

            val intent: Intent =
                ArticleActivity.createIntent(
                    context,
                    articleId,
                    (info.format as View2).articleUrl,
                    false,
                    info.name.contains("topics"),
                )

            // When the tap comes from inside an ArticleActivity that has a result launcher, the
            // article opens through that launcher so the activity receives a result back.
            // Otherwise, or when the launcher is null, a plain startActivity is used.
            val activity = context as? ArticleActivity
            activity?.activityResultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    /**
     * Only Article, Button2 and SpotLink produce an event, and every other type returns without
     * sending. The when is used as a value, so it must cover every TimelineItem type.
     */
    fun sendClickEvent(
        info: TimelineItem,
        screenName: ScreenName?,
        destinationScreenName: ScreenName?,
        url: CdUrl?,
        buttonId: String?,
        analyticsGenre: String?,
    ) {
        // The destructuring is positional, so the six names take SendClickEventParameters' fields
        // in declaration order. A branch that returns exits sendClickEvent itself, not just the
        // when, so no event is built for that item.
        val (
            buttonIdEnum,
            genreForAnalytics,
            title,
            cpId,
            cpName,
            articleId,
        ) =
            when (info) {
                is Advertisement, is BraviToSource -> {
                    // 広告は無視
                    return
                }

                is Article -> {
                    info.let {
                        // createSection supplies the button id and a fallback genre for the
                        // article. The title, cpId, cpName and id come from the article itself.
                        val cgm = timelineItemTrackParamOrderParser.createSection(it, screenName, analyticsGenre)
                        // A genre passed in analyticsGenre leaves the event's genre null. The section's
                        // genre is used only when analyticsGenre is null.
                        SendClickEventParameters(
                            buttonId = cgm.buttonId,
                            genre = if (analyticsGenre == null) cgm.genre else null,
                            title = it.title.text,
                            cpId = it.cpId,
                            cpName = it.cpName.getText(),
                            articleId = it.id.id,
                        )
                    }
                }

                is ArticleBody -> {
                    return
                }

                is ArticleKeyword -> {
                    return
                }

                is Bar -> {
                    return
                }

                is Button2 -> {
                    // Button2 and SpotLink use fixed button ids, FollowMore and TickerText, and
                    // carry only a title. Their events therefore have no genre, cpId, cpName or
                    // article id.
                    SendClickEventParameters(
                        buttonId = FollowMore.INSTANCE,
                        genre = null,
                        title = info.title,
                        cpId = null,
                        cpName = null,
                        articleId = null,
                    )
                }

                is ContentBanner -> {
                    return
                }


                is KeywordCarousel -> {
                    return
                }

                is SpotLink -> {
                    SendClickEventParameters(
                        buttonId = TickerText.INSTANCE,
                        genre = null,
                        title = info.text,
                        cpId = null,
                        cpName = null,
                        articleId = null,
                    )
                }

                is SpotLinks -> {
                    return
                }

                is RankingBar -> {
                    return
                }
                else -> {
                    // NoContent and the other item kinds send nothing.
                    return
                }
            }

        // An event needs both a screen name and a button id, or nothing is sent.
        if (screenName != null && buttonIdEnum != null) {
            // destinationScreenName and url can still be null here. For example, a non-webview
            // deep link in the checked scheme arrives with no destination screen.
            val makeTransition =
                EventTransition(
                    currentScreenName = screenName,
                    destinationScreenName = destinationScreenName,
                    cdUrl = url,
                    buttonId = buttonIdEnum,
                    genre = genreForAnalytics,
                    title = title,
                    cpId = cpId,
                    cpName = cpName,
                    articleId = articleId,
                    userAction = UserAction.Click,
                )
            analyticsService.sendEvent(makeTransition)
        }
    }
}

/**
 * sendClickEvent reads these fields by position when it destructures them. Reordering them would
 * swap values between fields of the same type, such as title and cpId, without any compile error.
 */
private data class SendClickEventParameters(
    val buttonId: AnalyticsEvent?,
    val genre: String?,
    val title: String?,
    val cpId: String?,
    val cpName: String?,
    val articleId: String?,
)
