/*
 * Extends DispatchLambda with the bodies for its remaining caseIndex kinds. Each kind reads the
 * four untyped captures its constructor filled and runs one UI or background action. The
 * commented-out constructors show, for kinds 4 and 12, which argument goes into which capture
 * slot, and each branch must read it back from that same slot. Branches track analytics events
 * through AnalyticsService, write compose state, pass jobs to x60.b0_2.w, or hand work to
 * SystemForegroundService. Kind 2 returns a Boolean, kind 5 returns a new object, kind 6 returns
 * null or throws, and the others return Unit.
 */
package app.coroutines

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.work.impl.foreground.SystemForegroundService

import app.analytics2.AnalyticsService
import app.article.ArticleDetailBase
import app.article.ArticleDetailViewModel2
import app.article.ArticleFontSizeContinuation
import app.article.LoadedState
import app.account.ArticleFontSize
import app.config.defaults.AppDefaults
import app.coroutine.SuspendActionLambda
import app.coroutine.SuspendTaskLambda
import app.coroutine.SwitchFunction
import app.ranking.GenreCategory
import app.ranking.UserTab
import app.screen.DialogPushPermissionNo
import app.screen.GenreRecommendKeywordMore
import app.screen.HeaderBack
import app.screen.HeaderFont
import app.screen.HeaderReload
import app.screen.HeaderShare
import app.screen.NurturingTabGenreSub
import app.screen.SearchBoxDelete
import app.screen.SpecialTabMoreButton
import app.screen.TabAddNotificationBarSetting
import app.screen.TutorialDaccountLogin
import app.tabs2.CategoryId
import app.tabs2.SpecialTabSettings
import app.ui2.CoroutineActions
import allox.AlloxHelper
import ads.nativelayout.AdLoader
import ads.nativelayout.AdRenderer
import ads.timing.ResponseTimeTracker
import analytics.event.EventTransitionNone
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.AnalyticsParameter
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimePrivacyPolicy
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity

import java.util.UUID

/**
 * Kept out of the build (excluded-sources.txt, whose # line says why for each): the kinds of the R8-merged
 * DispatchLambda over classes no tree file holds or R8-named library internals, moved here unchanged with the
 * constructors only they use. DispatchLambda holds kinds 1, 8-11, 13, 14, 16 and 18.
 */
// -- constructors (move back into the class with their kinds) --
/*
    constructor(
        sheet: g1.y3_2,
        scope: x60.z_2,
        animatable: z.c_2,
        onComplete: Function0<*>
    ) {
        this.caseIndex = 4
        this.capture2 = sheet
        this.capture1 = scope
        this.capture4 = animatable
        this.capture3 = onComplete
    }

    constructor(
        callback: Function1<*, *>,
        fontSizeState: j1.f1_2,
        state: j1.z0_2<*>,
        labelState: j1.z0_2<*>
    ) {
        this.caseIndex = 12
        this.capture2 = callback
        this.capture1 = fontSizeState
        this.capture3 = state
        this.capture4 = labelState
    }
*/

// -- kinds --
internal fun DispatchLambda.pendingKind(): Any? {
        // Each branch casts capture1 to capture4 back to the types its constructor stored, so the
        // slot order here and in the constructor must match. A slot holding the wrong class fails
        // a non-generic cast with ClassCastException before the branch has any side effect.
        when (caseIndex) {
            0 -> {
                val scope = capture1 as x60.z_2
                val callback = capture2 as Function1<Any?, Any?>
                val service = capture4 as AnalyticsService
                var state = capture3 as j1.z0_2<Any?>
                // Kind 0 builds CoroutineActions from the callback, service and state captures,
                // with null and 1 as its last arguments. It passes that, along with the scope
                // capture, to x60.b0_2.w and returns Unit.
                x60.b0_2.w(scope, null, null, CoroutineActions(callback, service, state, null, 1), 3)
                return Unit
            }
            2 -> {
                val service = capture4 as AnalyticsService
                val callback = capture1 as Function0<*>
                val stateA = capture3 as j1.z0_2<Boolean>
                val stateB = capture2 as j1.z0_2<Boolean>
                // The reported screen follows stateA: true reports AnalyticsParameter and false
                // reports StartFirstTimePrivacyPolicy. The event is tracked before either state
                // changes.
                val screenObj: ScreenName = if (stateA.value as Boolean) {
                    AnalyticsParameter
                } else {
                    StartFirstTimePrivacyPolicy
                }
                service.track(
                    EventTransition(
                        screenObj,
                        null,
                        null,
                        HeaderBack,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        UserAction.Click,
                        null
                    )
                )
                // stateA is read again after tracking. If it is true, it is cleared and the
                // callback's result is returned as a Boolean; otherwise stateB is set and the
                // branch returns true. Example: stateA=true with a callback returning false gives
                // stateA=false, stateB untouched and result false; stateA=false gives stateB=true
                // and result true.
                val handleCustom = stateA.value as Boolean
                return if (handleCustom) {
                    stateA.value = false
                    callback.invoke() as Boolean
                } else {
                    stateB.value = true
                    true
                }
            }
            3 -> {
                // Copies the three z.r0_2 captures into the modal's fields e, f and c without
                // checks. capture4 goes to f and capture3 to c, so the mapping does not follow
                // slot order.
                val modal = capture1 as g1.y3_2
                val expandedAnchor = capture2 as z.r0_2
                val hiddenAnchor = capture4 as z.r0_2
                val currentAnchor = capture3 as z.r0_2
                modal.e = expandedAnchor
                modal.f = hiddenAnchor
                modal.c = currentAnchor
                return Unit
            }
            4 -> {
                val modal = capture2 as g1.y3_2
                val scope = capture1 as x60.z_2
                val animatable = capture4 as z.c_2
                val fn = capture3 as Function0<*>
                // There are two paths. If the modal's current value is Expanded and the anchor map
                // from modal.d.f() has a PartiallyExpanded key, two jobs go to x60.b0_2.w and the
                // branch returns early. Every other case falls through to a single g1.b2_2 job
                // whose last argument is 1.
                if (modal.d.c.value as g1.z3_2 == g1.z3_2.Expanded) {
                    val anchors = modal.d.f()
                    val partial = g1.z3_2.PartiallyExpanded
                    if (anchors.a.containsKey(partial)) {
                        x60.b0_2.w(scope, null, null, SuspendTaskLambda(animatable, null, 20), 3)
                        x60.b0_2.w(scope, null, null, g1.b2_2(modal, null, 0), 3)
                        return Unit
                    }
                }
                x60.b0_2.w(scope, null, null, g1.b2_2(modal, null, 1), 3)
                    .T(SwitchFunction(4, fn))
                return Unit
            }
            5 -> {
                val state = capture1 as g1.g5_2
                val density = capture4 as v3.c_2
                val callback = capture2 as Function1<Any?, Any?>
                val otherCallback = capture3 as Function1<Any?, Any?>
                // Kind 5 has no side effects: it returns a new g1.f5_2 built from the captures in
                // the order state, density, callback, otherCallback.
                return g1.f5_2(state, density, callback, otherCallback)
            }
            6 -> {
                val coordinator = capture1 as la.m
                val id = capture2 as UUID
                val info = capture4 as ca.o_2
                val context = capture3 as Context
                var uuid = id.toString()
                val workSpec = coordinator.c.b(uuid)
                // Throws if no entry is found for the id string or if workSpec.b.a() returns true.
                // The message says setForegroundAsync() must complete before the worker returns
                // its Result.
                return if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                } else {
                    val processor = coordinator.b as da.c_2
                    // The lock on processor.k covers both the removal from processor.g and the
                    // insert into processor.f. Code that also locks processor.k therefore sees the
                    // move as a single step.
                    synchronized(processor.k) {
                        ca.x_2.e()
                            .f(da.c_2.l, "Moving WorkSpec ($uuid) to the foreground")
                        val work = processor.g.remove(uuid) as da.c0_2?
                        if (work != null) {
                            // processor.a is created and acquired only while it is null, so later
                            // moves reuse it. If the id was not in processor.g, nothing is moved
                            // and no service starts inside the lock, but the notify intent below
                            // is still sent.
                            if (processor.a == null) {
                                la.j_2.a(processor.b).also { processor.a = it }.acquire()
                            }
                            processor.f.put(uuid, work)
                            val notify = ja.b_2.a(
                                processor.b,
                                qj.n_2.x(work.a_3),
                                info
                            )
                            processor.b.startForegroundService(notify)
                        }
                    }
                    // Outside the lock, the ACTION_NOTIFY intent to SystemForegroundService
                    // carries the notification id, the service type, the notification and both
                    // parts of the generational id. This path returns null.
                    val generationalId = qj.n_2.x(workSpec)
                    val action = ja.b_2.U
                    val intent = Intent(context, SystemForegroundService::class.java)
                    intent.setAction("ACTION_NOTIFY")
                    intent.putExtra("KEY_NOTIFICATION_ID", info.a)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.b)
                    intent.putExtra("KEY_NOTIFICATION", info.c)
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                    intent.putExtra("KEY_GENERATION", generationalId.b)
                    context.startService(intent)
                    null
                }
            }
            7 -> {
                val service = capture4 as AnalyticsService
                val article = capture1 as ArticleDetailViewModel2
                val flag = capture3 as j1.z0_2<Boolean>
                val detail: j1.y2_2<*> = capture2 as j1.z0_2<*>
                // The screen name comes from the current detail value whatever its state. The
                // HeaderFont click is tracked before the LoadedState check.
                val screenName = ArticleDetailBase.screenNameOf(detail.value as ArticleDetailBase)
                val event = EventTransitionNone(screenName, HeaderFont, null, UserAction.Click, null)
                service.track(event)
                if ((detail.value as ArticleDetailBase) is LoadedState) {
                    val value = detail.value as LoadedState
                    // Only the first true flag acts, checked in the order setting, bubble,
                    // balloon. The setting tutorial passes two jobs to x60.b0_2.w on
                    // fontSizeHandler's dispatcher, the bubble hides the tip, and the balloon
                    // dismisses the my-list tip.
                    if (value.shouldDisplayTutorialFontSizeSetting) {
                        val setting = article.fontSizeHandler
                        val scopeHolder = y5.n0_2.i(article)
                        x60.b0_2.w(scopeHolder, setting.dispatcher, null, SuspendActionLambda(setting, null, 6), 2)
                        val bubble = article.fontSizeHandler
                        val scopeHolder2 = y5.n0_2.i(article)
                        x60.b0_2.w(
                            scopeHolder2,
                            bubble.dispatcher,
                            null,
                            ArticleFontSizeContinuation(bubble, null, 0),
                            2
                        )
                    } else if (value.shouldDisplayTutorialFontSizeBubble) {
                        article.setTipVisible(false)
                    } else if (value.shouldDisplayNurturingFontSizeBalloon) {
                        article.dismissMyListTip()
                    }
                }
                // flag becomes true on every call, including when detail is not a LoadedState or
                // no tutorial flag is set.
                flag.value = true
                return Unit
            }
            12 -> {
                val callback = capture2 as Function1<Any?, Any?>
                val authUtils = capture1 as j1.f1_2
                val stateA = capture3 as j1.z0_2<Boolean>
                val stateB = capture4 as j1.z0_2<Any?>
                // authUtils.g() is read twice: once as the index into ArticleFontSize.sizes and
                // once for stateB. An index outside sizes throws before the callback or either
                // state is touched.
                val fontSize = ArticleFontSize.sizes[authUtils.g()]
                callback.invoke(fontSize)
                stateA.value = true
                stateB.value = com.bumptech.glide.d_2.C(authUtils.g())
                return Unit
            }
            15 -> {
                val settings = capture1 as SpecialTabSettings
                val service = capture4 as AnalyticsService
                val screenName = capture2 as ScreenName
                val context = capture3 as Context
                val link = settings.moreButtonLink
                // The same moreButtonLink feeds both the CdUrl in the tracked event and the
                // WebViewActivity intent, so the event names the page that is opened.
                val cdUrl = CdUrl.createThroughDomain(link)
                val event = EventTransition(
                    screenName,
                    WebView2,
                    cdUrl,
                    SpecialTabMoreButton,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    UserAction.Click,
                    null
                )
                service.track(event)
                val intent = WebViewActivity.Companion.createIntent(context, link)
                // setFlags replaces, rather than adds to, any flags createIntent set on the
                // intent.
                intent.setFlags(268435456)
                context.startActivity(intent)
                return Unit
            }
            17 -> {
                val newLower = capture1 as Number
                val holder = capture2 as z.d0_2
                val newUpper = capture4 as Number
                val fn = capture3 as z.c0_2
                // Bounds are compared with Number.equals, which also compares the boxed type, so
                // newLower 1 (Int) against holder.d 1L (Long) counts as a change. Only when a
                // bound differs does the holder get the new bounds, a new z.y0_2 in w, T.b set
                // true, Q false and R true; equal bounds leave it untouched.
                if (!newLower.equals(holder.d) || !newUpper.equals(holder.e)) {
                    holder.d = newLower
                    holder.e = newUpper
                    holder.w = z.y0_2(fn, holder.i, newLower, newUpper, null)
                    holder.T.b.value = true
                    holder.Q = false
                    holder.R = true
                }
                return Unit
            }
            else -> {
                // Any caseIndex without its own branch here runs this body. close is invoked
                // first, then tutorialLauncher receives the service, the screen name and
                // TutorialDaccountLogin.
                val close = capture1 as Function0<*>
                val tutorialLauncher = capture2 as Function3<Any?, Any?, Any?>
                val service = capture4 as AnalyticsService
                val screenName = capture3 as ScreenName
                close.invoke()
                tutorialLauncher.apply(service, screenName, TutorialDaccountLogin)
                return Unit
            }
        }
}
