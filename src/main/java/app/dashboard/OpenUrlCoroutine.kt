/*
 * Loads a URL on a background dispatcher, then opens it in the web view screen and records a click
 * transition for analytics. invoke makes a fresh copy through create and runs invokeSuspend on it.
 * On first entry invokeSuspend launches the load and may suspend, and on resume label 1 takes the
 * loaded result instead. An empty URL ends the run with nothing opened or tracked.
 */
package app.dashboard

import app.activity.BaseActivity
import app.analytics2.AnalyticsService
import app.concurrency.CoroutineBuilders
import app.concurrency.CoroutineDispatchers
import app.concurrency.CoroutineScopeHolder
import app.coroutines.SuspendingBlock
import app.results.Results
import app.resume.ResumeHandle
import app.scheduling.DefaultDispatcherHolder
import app.state.StateReader
import app.suspension.SuspendMarker
import app.tracking.TransitionDetail
import app.webview.WebViewIntents
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity

class OpenUrlCoroutine(
    val bidiManager: TabTimelineViewModel,
    val hostActivity: BaseActivity?,
    val analyticsService: AnalyticsService,
    val screenReporter: StateReader,
    l: ResumeHandle<Any?>?,
) : SuspendingBlock(2, l), Function2<Any?, Any?, Any?> {

    /**
     * This is 0 before the load starts and 1 once it has been launched, and invokeSuspend throws
     * for any other value.
     */
    var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as CoroutineScopeHolder, continuation as ResumeHandle<*>?) as OpenUrlCoroutine).invokeSuspend(Unit)

    override fun create(candidate: Any?, l: ResumeHandle<*>?): ResumeHandle<Any?> =
        OpenUrlCoroutine(bidiManager, hostActivity, analyticsService, screenReporter, l as ResumeHandle<Any?>?)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val obj: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwIfFailure(result)
            obj = result
        } else {
            Results.throwIfFailure(result)
            label = 1
            val dispatcher = CoroutineDispatchers.defaultDispatcher
            // Loads the URL off the main thread; resumes here with the result.
            obj = CoroutineBuilders.runOn(DefaultDispatcherHolder.INSTANCE, LotteryLoadLambda(bidiManager, null, 10), this)
            // If the load suspends, the marker is returned, and this object is later resumed with
            // the URL through the label 1 path.
            if (obj === suspended) {
                return suspended
            }
        }
        val url = obj as String
        if (url.length == 0) return Unit

        val activity = hostActivity
        // With no host activity nothing is opened, but the transition below is still tracked.
        if (activity != null) {
            activity.startActivity(
                WebViewIntents.createIntent(WebViewActivity.Companion, activity, url, 12)
            )
        }

        val transitionCompanion = EventTransition.Companion
        // The screen name is read from screenReporter at tracking time and must be a ScreenName,
        // and the URL is passed through CdUrl.createThroughDomain.
        val transition = EventTransition(
            screenReporter.value as ScreenName,
            WebView2,
            CdUrl.createThroughDomain(url),
            TransitionDetail,
            userAction = UserAction.Click,
        )
        analyticsService.track(transition)
        return Unit
    }
}
