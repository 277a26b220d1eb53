/*
 * Runs one of five unrelated callbacks chosen by caseIndex, with the three generic fields holding
 * case-specific objects that each branch casts back. Case 0 draws, optionally mirrored; case 1
 * reacts to a worker failure and ends an async trace section; case 2 builds a sheet object; case 3
 * walks two notification lists under a flag; case 4 turns a tapped settings row into analytics
 * plus navigation; any other index sends an impression event. hitTest means something different in
 * each case. A field of the wrong type for the chosen case fails at its first cast.
 */
package app.coroutine

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Trace

import androidx.work.impl.WorkerStoppedException

import app.analytics2.AnalyticsService

import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import app.screen.DisplaySettingFortune
import com.ixvano.android.dmenunews.analytics.parameter.ExternalLink
import com.ixvano.android.dmenunews.analytics.parameter.InAppWebView
import com.ixvano.android.dmenunews.analytics.parameter.RelatedSite
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingAboutAppTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingDarkModeTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingFontTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.domain.remoteconfig.usecase.DmarketData
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.about.AboutActivity
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity

import analytics.event.EventImpression

import animation.sheet.y3_2
import animation.sheet.z3_2

import app.state.y2_2
import app.state.z0_2

import settings.AboutItem
import settings.DarkModeItem
import settings.DmarketItem
import settings.FontItem
import app.setting.FortuneItem
import settings.HowToUseItem
import settings.MyDocomoItem
import app.setting.PushItem
import settings.ServiceLinkJob
import app.setting.SettingItem
import app.setting.SettingViewModel
import settings.TabItem
import app.setting.TransferItem
import settings.ViewModelActionItem
import app.setting.WeatherItem

import app.tabs3.AddedTabInfo

import app.screen.AnalyticsEvent
import app.screen.AppSettingDarkTheme
import app.screen.AppSettingFont
import app.screen.AppSettingPush
import app.screen.DialogForceTabAdd002View
import app.screen.DisplaySettingTab
import app.screen.RelatedSiteDmarket
import app.screen.RelatedSiteMyDocomo
import tracking.SettingFortuneRanking
import tracking.SettingTop2
import tracking.SettingTrainInfo
import tracking.SettingWeatherArea
import app.screen.SupportAboutNewsApp
import app.screen.SupportHowToUse

/**
 * Each case reads selectResult, selectPoint and selectFunction as different types, so the
 * caseIndex and the constructor used must agree.
 */
class SettingsItemHandler(
    val caseIndex: Int,
    val selectResult: Any?,
    val selectPoint: Any?,
    val selectFunction: Any?,
    val hitTest: Boolean
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments into the primary order and keeps the caller's caseIndex, so it serves
     * both case 4 and the default impression case.
     */
    constructor(selectResult: AnalyticsService, selectPoint: Any?, hitTest: Boolean, selectFunction: Any?, caseIndex: Int) :
        this(caseIndex, selectResult, selectPoint, selectFunction, hitTest)

    /**
     * Fixes caseIndex at 3 for the two-list notification pass.
     */
    constructor(selectResult: z0_2, selectPoint: ArrayList<*>, selectFunction: List<*>, hitTest: Boolean) :
        this(3, selectResult, selectPoint, selectFunction, hitTest)

    /**
     * Fixes caseIndex at 2; hitTest becomes the first argument of y3_2.
     */
    constructor(hitTest: Boolean, selectResult: Function0<*>, selectPoint: Function0<*>, selectFunction: Function1<*, *>) :
        this(2, selectResult, selectPoint, selectFunction, hitTest)

    override fun invoke(p01: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val seti = selectResult as Function0<*>
                val pointDelta = selectPoint as e2.g_2
                val hitTestResult = selectFunction as e2.l
                val scope = p01 as x2.h0_2
                // scope.b() runs before the predicate is checked, so it happens even on calls
                // where nothing is drawn.
                scope.b()
                val drawContext = scope.d
                // The predicate is re-read on every call; when it returns false nothing is drawn.
                if (seti.invoke() as Boolean) {
                    if (hitTest) {
                        val flipPoint = drawContext.s0()
                        val canvas = drawContext.e
                        // The value from canvas.T() is taken before the transform and handed to
                        // a4.a_2.s in finally, so that call happens even when drawing throws.
                        val list = canvas.T()
                        canvas.K().f()
                        try {
                            // Mirror horizontally around the given point while drawing
                            (canvas.e as q10.a_2).E(-1.0f, flipPoint, 1.0f)
                            drawContext.f(pointDelta, hitTestResult)
                        } finally {
                            a4.a_2.s(canvas, list)
                        }
                    } else {
                        // Without hitTest, the same draw call runs with no transform.
                        drawContext.f(pointDelta, hitTestResult)
                    }
                }
                return Unit
            }

            1 -> {
                val failure = selectResult as ca.w_2
                val dpText = selectPoint as String?
                val result = selectFunction as da.c0_2
                val throwable = p01 as Throwable
                // A stop is forwarded with the exception's d value, but the method does not return
                // here, so the trace end below still runs for stopped workers.
                if (throwable is WorkerStoppedException) {
                    failure.stop(throwable.d)
                }
                // The trace section is ended only when hitTest is set and a section name exists; a
                // null dpText skips it.
                if (hitTest && dpText != null) {
                    // The hash code of result.a_3 is passed as the integer cookie of the async
                    // section.
                    val execCount = result.a_3.hashCode()
                    // Ends the async trace section; before API 29 the hidden Trace method is called by reflection
                    if (Build.VERSION.SDK_INT >= 29) {
                        r9.a_2.b(execCount, h4_2.R(dpText))
                    } else {
                        val sectionName = h4_2.R(dpText)
                        try {
                            // The reflected Method is cached in h4_2.R, so the lookup runs only on
                            // the first call and later calls reuse it.
                            if (h4_2.R == null) {
                                h4_2.R = Trace::class.java.getMethod(
                                    "asyncTraceEnd",
                                    Long::class.javaPrimitiveType,
                                    String::class.java,
                                    Int::class.javaPrimitiveType
                                )
                            }
                            h4_2.R.invoke(null, h4_2.v, sectionName, execCount)
                        } catch (e: Exception) {
                            h4_2.D("asyncTraceEnd", e)
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val uiStateProvider = selectResult as Function0<*>
                val captionTextProvider = selectPoint as Function0<*>
                val onImeVisibilityAction = selectFunction as Function1<*, *>
                val sheetState = p01 as z3_2
                // Returns the new y3_2 instead of Unit; the sheet state comes from the call
                // argument and the two providers and callback come from the constructor.
                return y3_2(hitTest, uiStateProvider, captionTextProvider, sheetState, onImeVisibilityAction)
            }

            3 -> {
                val markBar: y2_2 = selectResult as z0_2
                val afterSelectNewsDataSource = selectPoint as ArrayList<*>
                val dataSource = selectFunction as List<*>
                val scope = p01 as v2.e1_2
                // scope.d is set before either list is walked and cleared after both.
                scope.d = true
                // Items of afterSelectNewsDataSource are visited before those of dataSource, each
                // with the same scope and hitTest.
                afterSelectNewsDataSource.forEach { notification -> (notification as j0.o_2).b(scope, hitTest) }
                dataSource.forEach { notification -> (notification as j0.o_2).b(scope, hitTest) }
                scope.d = false
                markBar.getValue()
                return Unit
            }

            4 -> {
                val analyticsService = selectResult as AnalyticsService
                val settingActivity = selectPoint as SettingActivity
                // The lazy view model is resolved only in the branches that use it.
                val tab = settingActivity.viewModelLazy
                val state = selectFunction as y2_2
                val click = p01 as SettingItem
                val screen = SettingTop
                // All branches run inside one try, so any exception from analytics, navigation or
                // an activity start goes to the view model's error handler with the SettingTop
                // screen.
                try {
                    when (click) {
                        is PushItem -> {
                            val displayScreen = DisplaySettingFortune
                            analyticsService.send(
                                EventTransition(
                                    screen, displayScreen,
                                    trigger = AppSettingPush,
                                    userAction = UserAction.Click
                                )
                            )
                            // The event is sent before navigating, so it is recorded even if
                            // navigation then throws.
                            settingActivity.navigator()
                                .navigate(
                                    false,
                                    Uri.parse("sampleapp://settings_push")
                                )
                        }

                        is TabItem -> {
                            val displayScreen = SettingTabTop
                            analyticsService.send(
                                EventTransition(
                                    screen, displayScreen,
                                    trigger = DisplaySettingTab,
                                    userAction = UserAction.Click
                                )
                            )
                            settingActivity.navigator()
                                .navigate(
                                    false,
                                    Uri.parse("sampleapp://category")
                                )
                        }

                        is ViewModelActionItem -> {
                            (tab.getValue() as SettingViewModel).onAction()
                        }

                        is DarkModeItem -> {
                            val displayScreen = SettingDarkModeTop
                            analyticsService.send(
                                EventTransition(
                                    screen, displayScreen,
                                    trigger = AppSettingDarkTheme,
                                    userAction = UserAction.Click
                                )
                            )
                            settingActivity.navigator()
                                .navigate(
                                    false,
                                    Uri.parse("sampleapp://settings_mode")
                                )
                        }

                        is FontItem -> {
                            val displayScreen = SettingFontTop
                            analyticsService.send(
                                EventTransition(
                                    screen, displayScreen,
                                    trigger = AppSettingFont,
                                    userAction = UserAction.Click
                                )
                            )
                            settingActivity.navigator()
                                .navigate(false, Uri.parse("sampleapp://settings_font"))
                        }

                        is AboutItem -> {
                            val displayScreen = SettingAboutAppTop
                            analyticsService.send(
                                EventTransition(
                                    screen, displayScreen,
                                    trigger = SupportAboutNewsApp,
                                    userAction = UserAction.Click
                                )
                            )
                            val intentToAbout = Intent(settingActivity, AboutActivity::class.java)
                            settingActivity.startActivity(intentToAbout)
                        }

                        is WeatherItem -> {
                            analyticsService.send(
                                EventTransition(
                                    screen, ExternalLink,
                                    cdUrl = CdUrl.from("https://weather.example/areaconf/index.html"),
                                    trigger = SettingWeatherArea,
                                    userAction = UserAction.Click
                                )
                            )
                            val viewModel = tab.getValue() as SettingViewModel
                            if (!viewModel.weatherLoading.isRunning()) {
                                // A job starts only while weatherLoading is not running, so
                                // repeated taps don't launch a second one; the event above is
                                // still sent on every tap.
                                x60.b0_2.w(y5.n0_2.i(viewModel), null, null, ServiceLinkJob(viewModel, null, 2), 3)
                            }
                        }

                        is FortuneItem -> {
                            analyticsService.send(
                                EventTransition(
                                    screen, ExternalLink,
                                    cdUrl = CdUrl.from("https://service.example/portal/fortune/src/fortune_ranking.html"),
                                    trigger = SettingFortuneRanking,
                                    userAction = UserAction.Click
                                )
                            )
                            val viewModel = tab.getValue() as SettingViewModel
                            if (!viewModel.fortuneLoading.isRunning()) {
                                // Same guard as the weather row, with fortuneLoading and
                                // ServiceLinkJob index 0 instead of 2.
                                x60.b0_2.w(y5.n0_2.i(viewModel), null, null, ServiceLinkJob(viewModel, null, 0), 3)
                            }
                        }

                        is TransferItem -> {
                            analyticsService.send(
                                EventTransition(
                                    screen, ExternalLink,
                                    cdUrl = CdUrl.from("https://transfer.example/diainfo/setting/"),
                                    trigger = SettingTrainInfo,
                                    userAction = UserAction.Click
                                )
                            )
                            val viewModel = tab.getValue() as SettingViewModel
                            if (!viewModel.transferLoading.isRunning()) {
                                // Same guard again, with transferLoading and ServiceLinkJob index
                                // 1.
                                x60.b0_2.w(y5.n0_2.i(viewModel), null, null, ServiceLinkJob(viewModel, null, 1), 3)
                            }
                        }

                        is HowToUseItem -> {
                            val linkHandler = settingActivity.dmnLinkHandler
                            var url = linkHandler.linkSource.load().howToUseUrl
                            // With hitTest set, every ".html" in the URL is replaced, so a page
                            // named guide.html becomes guide-dark.html.
                            if (hitTest) {
                                url = url.replace(".html", "-dark.html")
                            }
                            val context = linkHandler.context
                            // The page is opened before the event is sent, so a failed start skips
                            // the analytics.
                            context.startActivity(WebViewActivity.createIntent(context, url))
                            analyticsService.send(
                                EventTransition(
                                    screen, InAppWebView,
                                    cdUrl = CdUrl.from(url),
                                    trigger = SupportHowToUse,
                                    userAction = UserAction.Click
                                )
                            )
                        }

                        is DmarketItem -> {
                            // With no DmarketData, the tap does nothing and sends no event.
                            val value = state.getValue() as DmarketData?
                            if (value != null) {
                                val url = value.url
                                analyticsService.send(
                                    EventTransition(
                                        screen, RelatedSite,
                                        cdUrl = CdUrl.from(url),
                                        trigger = RelatedSiteDmarket(value.label),
                                        userAction = UserAction.Click
                                    )
                                )
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                // Assigning flags replaces any others on the intent; NEW_TASK
                                // starts the viewer in its own task.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                settingActivity.startActivity(intent)
                            }
                        }

                        is MyDocomoItem -> {
                            val linkHandler = settingActivity.dmnLinkHandler
                            val url = linkHandler.linkSource.load().myDocomoUrl
                            // The link is opened before the event is sent, so an exception from
                            // open skips the analytics.
                            linkHandler.open(url)
                            analyticsService.send(
                                EventTransition(
                                    screen, RelatedSite,
                                    cdUrl = CdUrl.from(url),
                                    trigger = RelatedSiteMyDocomo,
                                    userAction = UserAction.Click
                                )
                            )
                        }

                        else -> {}
                    }
                } catch (e: Exception) {
                    (tab.getValue() as SettingViewModel).errorHandler.handle(screen, null)
                }
                return Unit
            }

            else -> {
                val analyticsService = selectResult as AnalyticsService
                val screen = selectPoint as ScreenName
                val tabs = selectFunction as r60.b_2<*>
                // hitTest selects SettingTop2 as the impression parameter; otherwise
                // DialogForceTabAdd002View is sent.
                val additionalParam: AnalyticsEvent = if (hitTest) SettingTop2 else DialogForceTabAdd002View
                // Only the first tab is considered: its id is sent only when it is selected, and
                // an empty list or an unselected first tab gives null.
                val targetTabId = (tabs.firstOrNull() as AddedTabInfo?)?.let { if (it.selected) it.tabId else null }
                val event = EventImpression(screen, additionalParam, addTargetId = targetTabId)
                analyticsService.send(event)
                return Unit
            }
        }
    }
}
