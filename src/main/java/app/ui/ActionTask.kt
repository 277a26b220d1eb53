/*
 * Packs one of many click and event handlers into a single no-argument callable. A constructor
 * picks the case id and stores up to five values; invoke casts those values back to the types that
 * case expects and then runs it. Several cases build a coroutine object from the stored values and
 * hand it to b0_2.w along with a z_2 value. The other cases act at once, sending analytics events,
 * starting activities or calling the stored callbacks. Which field a value lands in depends on the
 * constructor used, so each case reads its arguments from whatever slots its constructor filled.
 */
package app.ui

import ads.nativelayout.TrackingData
import allox.AlloxHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import analytics.event.EventTransitionNone
import app.analytics2.AnalyticsService
import app.analytics4.ClickTrackingViewModel
import app.article.storage.MyListTab
import app.badge.flow.BackgroundTaskContinuation
import app.config.defaults.AppDefaults
import app.crash.AppHelpers
import app.dashboard.OpenUrlCoroutine
import app.dashboard.TabTimelineViewModel
import app.dashboard.TimelineUiState
import app.database.queries.AppHelper
import app.flow4.FeedViewModel
import app.imageload.LoadedImage
import app.links.TabRouter
import app.mainscreen.PageListSource
import app.mainscreen.ScreenStateSuccess
import app.mainscreen.SelectTab
import app.point.PointViewModel
import app.ranking.UserTab
import app.ranking.ui.FlickEventSender
import app.screen.DialogFirsttabaddConfirm
import app.screen.DialogPushPermissionYes
import app.screen.DpointButton
import app.screen.ShortcutDpoint
import app.tracking.AdSource
import app.tracking.TrackingEvent
import app.user.model.PointError
import app.user.model.PointLoading
import app.user.model.PointNotLinked
import app.user.model.PointResult
import app.user.model.PointSuccess
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.TabTimelineScreen
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import app.backpress.m
import app.state.y2_2
import app.state.z0_2
import k.g_2
import s8.b_2
import x60.b0_2
import x60.z_2

/**
 * Each field is typed Any? and only gets a meaning from the caseId branch that reads it, so a
 * value of the wrong type fails with ClassCastException when invoke runs, not when the object is
 * built.
 */
class ActionTask(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?
) : Function0<Any?> {
    /**
     * Fixes caseId 12, which no branch names, so invoke runs the else branch with i1 as firstArg
     * and z0 as fifthArg.
     */
    constructor(i1: z0_2, e: z_2, v: FeedViewModel, w: b_2, z0: z0_2) : this(12, i1, e, v, w, z0)
    constructor(i1: z0_2, v: TabTimelineViewModel, e: AnalyticsService, w: g_2?, y2: y2_2) : this(11, i1, e, v, w, y2)
    /**
     * Stores the arguments out of order. With i1 = 5, o2 becomes firstArg, o1 secondArg and o
     * thirdArg, so for case 5 o is the beacon URL, o1 the TrackingEvent and o2 the string placed
     * in TrackingData after the event.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, i1: Int) : this(i1, o2, o1, o, o3, o4)
    /**
     * The Boolean z is never read and only gives this overload a distinct signature; unlike the
     * overload above, o3 goes to firstArg and o2 to fourthArg.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, i1: Int, z: Boolean) : this(i1, o3, o1, o, o2, o4)
    constructor(z: z_2, o: Any?, o1: Any?, z0: z0_2, y2: y2_2, i1: Int) : this(i1, z0, z, o, o1, y2)
    constructor(e: z_2, v: Function1<Any?, Any?>, w: TabTimelineViewModel, b: b_2, i1: z0_2) : this(8, i1, e, v, w, b)
    constructor(e: z_2, v: TabTimelineViewModel, i1: g_2, w: AnalyticsService, y2: y2_2) : this(10, i1, e, v, w, y2)

    /**
     * Any caseId not listed, including 12, falls through to the else branch, and every branch
     * returns Unit.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val a = thirdArg as LoadedImage
                val z = secondArg as z_2
                val y2: y2_2 = firstArg as z0_2
                val function = fourthArg as Function2<Any?, Any?, Any?>
                val context = fifthArg as Context
                // Falls back to a fixed landing page when the ad image failed to load.
                val s = if ((y2.getValue() as ImageLoadState) != ImageLoadState.ERROR) a.clickUrl else "https://wellness.example/lp/app_03?utm_source=news_app&utm_medium=free-display&utm_campaign=wellness_202512_fillerad-free"
                // The URL is chosen before the coroutine is built, so the state read here decides
                // which URL the coroutine receives.
                b0_2.w(z, null, null, CoroutineStateMachine(function, a, context, s, y2, null, 0), 3)
                Unit
            }
            1 -> {
                val z = secondArg as z_2
                val function = thirdArg as Function1<Any?, Any?>
                val a = fourthArg as AnalyticsService
                val z0 = firstArg as z0_2
                val z01 = fifthArg as z0_2
                // Cases 1 and 9 build the same coroutine type. They differ only in the fifth
                // value, a z0_2 here and a y2_2 there, and in the trailing int, 2 here and 9
                // there.
                b0_2.w(z, null, null, StateUpdateCoroutine(function, a, z0, z01, null, 2), 3)
                Unit
            }
            2 -> {
                val c = thirdArg as MyListTab
                val m0 = secondArg as PageListSource
                val function = fourthArg as Function2<Any?, Any?, Any?>
                val function1 = firstArg as Function1<Any?, Any?>
                val function2 = fifthArg as Function1<Any?, Any?>
                // The cast assumes the screen state is ScreenStateSuccess; any other
                // PageListSource makes this branch throw ClassCastException.
                val a4 = (m0 as ScreenStateSuccess).selectedTab
                // Compares by reference. Tapping the tab that is already selected calls function1
                // with it, while tapping another tab calls function with the old tab first and the
                // new one second; either way, SelectTab(c) is then passed to function2.
                if (c === a4) {
                    function1(c)
                } else {
                    function(a4, c)
                }
                function2(SelectTab(c))
                Unit
            }
            3 -> {
                val c: ClickTrackingViewModel = thirdArg as PointViewModel
                val a = secondArg as AnalyticsService
                val g = fourthArg as g_2?
                val y2: y2_2 = firstArg as z0_2
                val y21 = fifthArg as y2_2
                val value = y2.getValue() as PointResult
                val b = value == PointNotLinked
                val a4 = DpointButton
                // PointNotLinked only records the click. PointLoading, PointError and any
                // PointSuccess open the app through openDpointApp, but only when g is non-null. A
                // result of any other kind throws NoWhenBranchMatchedException.
                if (b) {
                    c.trackClick(a, y21.getValue() as ScreenName, a4)
                } else if (value == PointLoading || value == PointError || value is PointSuccess) {
                    if (g != null) {
                        AppHelpers.openDpointApp(g, a, y21.getValue() as ScreenName, a4)
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            4 -> {
                val z = secondArg as z_2
                val a = thirdArg as AnalyticsService
                val i2 = fourthArg as ScreenName
                val z0 = firstArg as z0_2
                val z01 = fifthArg as z0_2
                b0_2.w(z, null, null, FlickEventSender(a, i2, z0, z01, null), 3)
                Unit
            }
            5 -> {
                val s = thirdArg as String
                val c = secondArg as TrackingEvent
                val s1 = firstArg as String
                val s2 = fourthArg as String
                val s3 = fifthArg as String
                val d = AdSource.ALLOX_VIDEO
                // The debug line is written only when sendBeacon returns true, and s3 is used only
                // in that log text; a false result is dropped silently.
                if (AppHelper.sendBeacon(s, TrackingData(d, c, s1, s2))) {
                    val a4 = AppDefaults.defaultState
                    AlloxHelper.logDebug("(allox:" + s3 + ") tracking url:" + s)
                }
                Unit
            }
            6 -> {
                val r = thirdArg as UserTab
                val a = secondArg as AnalyticsService
                val i2 = firstArg as ScreenName
                val function = fourthArg as Function1<Any?, Any?>
                val context = fifthArg as Context
                val tab = r.id
                val name = r.name
                // A tab whose id has the feature prefix reports its name in one event slot, and a
                // genre tab reports it in another. A tab that is both fills both slots, and one
                // that is neither leaves both null.
                val s = if (tab.hasFeaturePrefix) name else null
                val s1 = if (tab.isGenre) name else null
                val i21 = TabRouter.tabForKeyword(tab.id, name, null)
                val dialogfirsttabaddconfirm = DialogFirsttabaddConfirm
                val click = UserAction.Click
                // The event is sent before the deep link is tried, so it is recorded even when the
                // activity cannot be started.
                a.send(EventTransition(i2, i21, null, dialogfirsttabaddconfirm, s1, null, null, null, null, s, null, click, null))
                // Opening the deep link may fail; the failure is ignored.
                runCatching {
                    val uri = Uri.parse("newsapp://news?id=" + tab.id)
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                }
                // Runs whether or not startActivity succeeded.
                function(false)
                Unit
            }
            7 -> {
                val m1 = thirdArg as m
                val function = secondArg as Function1<Any?, Any?>
                val a = firstArg as AnalyticsService
                val i2 = fourthArg as ScreenName
                val function1 = fifthArg as Function0<Any?>
                // POST_NOTIFICATIONS is a runtime permission only from API level 33, so older
                // devices skip the request and call function(false) directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    m1.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    function(false)
                }
                val click = UserAction.Click
                val a4 = DialogPushPermissionYes
                // The analytics event and function1 run on both API paths.
                a.send(EventTransitionNone(i2, a4, null, click, null))
                function1.invoke()
                Unit
            }
            8 -> {
                val z = secondArg as z_2
                val function = thirdArg as Function1<Any?, Any?>
                val b1 = fourthArg as TabTimelineViewModel
                val b = fifthArg as b_2
                val z0 = firstArg as z0_2
                b0_2.w(z, null, null, BackgroundTaskContinuation(function, b1, b, z0, null, 23), 3)
                Unit
            }
            9 -> {
                val z = secondArg as z_2
                val function = thirdArg as Function1<Any?, Any?>
                val a = fourthArg as AnalyticsService
                val z0 = firstArg as z0_2
                val y2 = fifthArg as y2_2
                b0_2.w(z, null, null, StateUpdateCoroutine(function, a, z0, y2, null, 9), 3)
                Unit
            }
            10 -> {
                val z = secondArg as z_2
                val b1 = thirdArg as TabTimelineViewModel
                val g = firstArg as g_2
                val a = fourthArg as AnalyticsService
                val y2 = fifthArg as y2_2
                b0_2.w(z, null, null, OpenUrlCoroutine(b1, g, a, y2, null), 3)
                Unit
            }
            11 -> {
                val y2: y2_2 = firstArg as z0_2
                val c: ClickTrackingViewModel = thirdArg as TabTimelineViewModel
                val a = secondArg as AnalyticsService
                val g = fourthArg as g_2?
                val y21 = fifthArg as y2_2
                // Makes the same decision as case 3, but the status comes from dpointStatus in
                // TimelineUiState. trackClick uses the screen name held in y21, while
                // openDpointApp always gets TabTimelineScreen.
                val pointResult = (y2.getValue() as TimelineUiState).dpointStatus
                val b = pointResult == PointNotLinked
                val a4 = ShortcutDpoint
                if (b) {
                    c.trackClick(a, y21.getValue() as ScreenName, a4)
                } else if (pointResult == PointLoading || pointResult == PointError || pointResult is PointSuccess) {
                    if (g != null) {
                        AppHelpers.openDpointApp(g, a, TabTimelineScreen, a4)
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                val z0 = firstArg as z0_2
                val z = secondArg as z_2
                val k = thirdArg as FeedViewModel
                val b = fourthArg as b_2
                val z01 = fifthArg as z0_2
                // The flag is set to true before f_2.k is called, so it is already set even if
                // that call throws.
                z0.setValue(true)
                com.bumptech.glide.f_2.k(z, k, b, z01)
                Unit
            }
        }
    }
}
