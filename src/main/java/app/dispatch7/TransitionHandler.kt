/*
 * Turns each route action pushed into a shared MutableStateFlow into screen navigation, and
 * records an analytics screen-transition event first when one can be built. For activity
 * destinations and region-setting destinations, emit gets a base event from buildEventTransition,
 * fills in the destination screen name and extra fields, logs the event, and then starts one or
 * more activities. After a handled action, a coroutine waits one frame and sets the flow back to
 * null, so the same action is not handled twice. Null and any other action type return at once and
 * leave the flow unchanged.
 */
package app.dispatch7

import android.app.Activity
import app.analytics2.AnalyticsService
import app.callbacks2.UrlAllowedUseCase
import app.navigation.ActivityDestination
import app.navigation.Article as ArticleNavigation
import app.navigation.ExternalBrowser as ExternalBrowserNavigation
import app.navigation.GenreAdd as GenreNavigation
import app.navigation.GenreSubList as GenreSubListNavigation
import app.navigation.Login as LoginNavigation
import app.navigation.Launch as MainNavigation
import app.navigation.MediaAddDestination
import app.navigation.MediaListDestination
import app.navigation.MediaSubListDestination
import app.navigation.OldEditionDestination
import app.navigation.ProviderNewsDestination
import app.navigation.RouteAction
import app.navigation.SettingAreaCity
import app.navigation.SettingAreaDestination
import app.navigation.SettingAreaPrefecture
import app.navigation.SettingDarkModeDestination
import app.navigation.SettingDestination
import app.navigation.SettingFontDestination
import app.navigation.SettingPushDestination
import app.navigation.SettingRegionBase
import app.navigation.SettingTabDestination
import app.navigation.SettingTabKeyword
import app.navigation.SettingWebView
import com.bumptech.glide.PushScreenNames
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailNormal
import com.ixvano.android.dmenunews.analytics.parameter.AuthSdk
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.DescriptionListWebView
import com.ixvano.android.dmenunews.analytics.parameter.EventSource
import com.ixvano.android.dmenunews.analytics.parameter.SettingDarkModeTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingFontTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingPushTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabGenreParent
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordList
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaMediaList
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSubCategory
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCity
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionPrefecture
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTop
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import app.screen.SettingTabGenreSub
import app.screen.SettingTabMediaArticleList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.NoWhenBranchMatchedException
import logging.LogHolder

/** ルータ画遷処理ハンドラ */
class TransitionHandler(private val flow: MutableStateFlow<RouteAction?>, private val activity: Activity, private val analyticsService: AnalyticsService, private val isWebviewSchemeUrlListedUseCase: UrlAllowedUseCase) : FlowCollector<RouteAction?> {

    /**
     * Called for each value the collected flow produces. Only ActivityDestination and
     * SettingRegionBase lead to navigation and to the later clearing of the flow; any other value,
     * including null, leaves through the else branch before the clearing step is reached.
     */
    override suspend fun emit(value: RouteAction?) {
        when (value) {
            is ActivityDestination -> {
                value.toString()
                LogHolder.logger.logError()
                // イベント生成
                val transition = buildEventTransition(value)
                // When no base event can be built, the event is skipped, but the activity is still
                // started below.
                if (transition != null) {
                    // MainNavigation and OldEditionDestination never log an event, even when a
                    // base event exists. Every other destination merges a new EventTransition into
                    // the base one and keeps the base's currentScreenName.
                    when (value) {
                        is MainNavigation,
                        is OldEditionDestination -> Unit // 何もしない
                        else -> analyticsService.logEvent(transition.merge(EventTransition(
                            currentScreenName = transition.currentScreenName,
                            destinationScreenName = when (value) {
                                is ArticleNavigation -> ArticleDetailNormal
                                is ExternalBrowserNavigation -> EventSource
                                // 画遷のイベント名にニュースプロバイダー名を追記
                                is ProviderNewsDestination -> SettingTabMediaArticleList(mediaName = value.mediaTitle)
                                is SettingDestination -> SettingTop
                                is SettingAreaDestination -> SettingTabRegionTop
                                is SettingDarkModeDestination -> SettingDarkModeTop
                                is SettingFontDestination -> SettingFontTop
                                is SettingPushDestination -> SettingPushTop
                                is SettingTabDestination -> SettingTabTop
                                is SettingWebView -> {
                                    // A description-list web view is reported as
                                    // DescriptionListWebView without checking its URL. Only other
                                    // web views go through the allowlist check.
                                    val webview = value.isDescriptionList
                                    if (webview) DescriptionListWebView
                                    else {
                                        // スキームが許可リストに含まれるかチェック
                                        val isSchemeAllowed = isWebviewSchemeUrlListedUseCase.isUrlAllowed(value.url)
                                        // A URL that passes the allowlist is reported as an in-app
                                        // web view. Any other URL gets the same screen name as an
                                        // external browser, EventSource.
                                        if (isSchemeAllowed) WebView2 else EventSource
                                    }
                                }
                                is LoginNavigation -> AuthSdk
                                is SettingTabKeyword -> SettingTabKeywordList
                                is MediaAddDestination -> SettingTabMediaTop
                                is MediaListDestination -> SettingTabMediaMediaList
                                is MediaSubListDestination -> SettingTabMediaSubCategory
                                is GenreNavigation -> SettingTabGenreParent
                                is GenreSubListNavigation -> SettingTabGenreSub(value.genreCategory.name)
                                else -> throw NoWhenBranchMatchedException()
                            },
                            cdUrl = when (value) {
                                // 画遷後の画面URL情報を取得できるようにする
                                is ArticleNavigation -> CdUrl.create(value.url, false)
                                is SettingWebView -> CdUrl.create(value.url, true)
                                else -> null
                            },
                            articleId = when (value) {
                                is ArticleNavigation -> value.newsId
                                else -> null
                            }
                        )))
                    }
                }
                // 遷移実行
                activity.startActivity(value.createIntent(activity))
            }

            is SettingRegionBase -> {
                value.toString()
                LogHolder.logger.logError()
                // イベント生成
                val transition = buildEventTransition(value)
                // The same rule applies as for activity destinations: a missing base event skips
                // logging but not navigation.
                if (transition != null) {
                    // Both inner when expressions have no else branch. They compile only while
                    // SettingAreaPrefecture and SettingAreaCity cover every SettingRegionBase, so
                    // adding another subtype makes them fail to compile until a branch is added.
                    // The title field carries the region the user picked on the previous step: the
                    // area title for the prefecture screen, or the prefecture title for the city
                    // screen.
                    analyticsService.logEvent(transition.merge(EventTransition(
                        currentScreenName = transition.currentScreenName,
                        destinationScreenName = when (value) {
                            is SettingAreaPrefecture -> SettingTabRegionPrefecture
                            is SettingAreaCity -> SettingTabRegionCity
                        },
                        // エリア選択応答を追記する
                        title = when (value) {
                            is SettingAreaPrefecture -> value.areaRegionTitle
                            is SettingAreaCity -> value.prefectureRegionTitle
                        }
                    )))
                }
                // 遷移実行
                value.createIntents(activity).forEach {
                    // A region destination can produce several intents. Each one is started in
                    // list order, and the last one started ends up on top of the task.
                    activity.startActivity(it)
                }
            }

            else -> return
        }
        // 次のフレームを待ってから処理完了したイベントをクリア
        GlobalScope.launch {
            // Suspends until the next display frame, so the navigation started above is issued
            // before the action is cleared.
            awaitFrame()
            // Resetting the flow to null keeps a new collector of this StateFlow from receiving
            // the handled action as the current value again. It also means an equal action set
            // later counts as a change instead of being merged away by the StateFlow.
            flow.update { null }
        }
    }

    /**
     * Builds the starting event for an action's analytics record. The result is null when the
     * action has neither push data nor a stored transition.
     */
    companion object {
        /** 遷移アクションに紐づく画面遷移イベントを生成（プッシュ由来なら生成、そうでなければ JSON から復元） */
        @JvmStatic
        fun buildEventTransition(routeAction: RouteAction): EventTransition? {
            // Push data takes priority. If both isPush is true and pushType is set, the event is
            // built from the push type's screen name, and any stored JSON transition is ignored.
            if (routeAction.isPush && routeAction.pushType != null) {
                return EventTransition(
                    currentScreenName = PushScreenNames.screenNameOf(routeAction.pushType!!),
                )
            }
            if (routeAction.eventTransition != null) {
                return try {
                    // Restores the event that the previous screen stored as JSON. Any failure
                    // while decoding, including malformed JSON, is caught and results in null, so
                    // navigation still goes ahead without the event.
                    Json.decodeFromString(EventTransition.serializer(), routeAction.eventTransition!!)
                } catch (e: Throwable) {
                    e.toString()
                    LogHolder.logger.logError()
                    null
                }
            }
            return null
        }
    }
}
