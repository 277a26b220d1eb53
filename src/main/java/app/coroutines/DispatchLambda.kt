package app.coroutines

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper

import app.analytics2.AnalyticsService
import app.article.ArticleDetailBase
import app.article.Loaded
import app.screen.HeaderShare
import analytics.event.EventTransitionNone
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import app.callback.Function3
import app.config.defaults.AppDefaults
import allox.AlloxHelper
import ads.nativelayout.AdLoader
import ads.nativelayout.AdRenderer
import ads.timing.ResponseTimeTracker
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * Shared no-argument callback: [caseIndex] selects the behaviour and the four
 * capture fields hold the values that behaviour needs.
 */
class DispatchLambda : Function0<Any?>, Runnable {
    /**
     * Picks the branch in invoke. Values 0 to 18 have their own branch, and any other value takes
     * the final else branch (all but kinds 8 and 11 wait in DispatchLambdaPending.kt).
     */
    val caseIndex: Int
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?

    constructor(
        context: Context,
        close: Function0<*>,
        screenName: ScreenName?,
        service: AnalyticsService
    ) {
        this.caseIndex = 18
        this.capture1 = context
        this.capture2 = close
        this.capture3 = screenName
        this.capture4 = service
    }


    /**
     * The service always lands in capture4. Every branch that tracks an event reads it from there.
     */
    constructor(
        service: AnalyticsService,
        first: Any?,
        second: Any?,
        third: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.capture4 = service
        this.capture1 = first
        this.capture2 = second
        this.capture3 = third
    }

    /**
     * The Boolean overload stores second in capture3 and third in capture2, the reverse of the
     * overload without it. The branch for caseIndex must read each value from the slot this
     * overload wrote, or its cast fails.
     */
    constructor(
        service: AnalyticsService,
        first: Any?,
        second: Any?,
        third: Any?,
        caseIndex: Int,
        extra: Boolean
    ) {
        this.caseIndex = caseIndex
        this.capture4 = service
        this.capture1 = first
        this.capture3 = second
        this.capture2 = third
    }

    /**
     * Here third goes to capture4 and fourth to capture3, not in argument order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.capture1 = first
        this.capture2 = second
        this.capture4 = third
        this.capture3 = fourth
    }

    /**
     * The Boolean overload stores second in capture4 and fourth in capture3. The plain overload
     * above stores third in capture4 and fourth in capture3, so the two are not interchangeable
     * for the same caseIndex.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        caseIndex: Int,
        extra: Boolean
    ) {
        this.caseIndex = caseIndex
        this.capture1 = first
        this.capture4 = second
        this.capture2 = third
        this.capture3 = fourth
    }

    override fun run() {
        invoke()
    }

    override fun invoke(): Any? {
        when (caseIndex) {
            11 -> {
                val context = capture1 as Context
                val request = capture2 as ResponseTimeTracker
                val processId = capture4 as com.google.android.gms.internal.measurement.y3_2
                val loader = capture3 as Function3
                try {
                    val adLoader = AdLoader.interactor
                    val adSession: com.google.android.gms.internal.ads.fd0 =
                        adLoader.adPresenter.requestAd(context, request, processId)
                    val defaults = AppDefaults.defaultState
                    val adType = adSession.Q as String
                    val placementId = request.placementId
                    val transactionId = request.transactionId
                    AlloxHelper.logDebug("displayAdType: $adType (pid:$placementId, tid:$transactionId)")
                    val renderer = AdRenderer(adSession, request)
                    val handler = Handler(Looper.getMainLooper())
                    AlloxHelper.logInfo(
                        "succeed to request ${request.requestType.name} ad. (pid:${request.placementId}, tid:$transactionId)"
                    )
                    // Rendering is posted to the main looper, so the loader's success path always
                    // runs on the UI thread, never on the requesting thread.
                    handler.post(ca.e0_2(adSession, request, loader, context, renderer, 3))
                } catch (error: ALXException) {
                    val defaults = AppDefaults.defaultState
                    val message = "failed to request ${request.requestType.name} ad. (pid:${request.placementId}, tid:${request.transactionId})"
                    AlloxHelper.logError(message, null)
                    val msg = error.code.message
                    val placementId = request.placementId
                    val transactionId = request.transactionId
                    // On failure the loader gets a null result and the error, so it has to accept
                    // a null second argument.
                    loader.invoke(context, null, ALXSdkException(placementId, transactionId, msg))
                } catch (error: Exception) {
                    val defaults = AppDefaults.defaultState
                    val message = "failed to request ${request.requestType.name} ad. (pid:${request.placementId}, tid:${request.transactionId})"
                    AlloxHelper.logError(message, null)
                    loader.invoke(context, null, ALXSdkException(request.placementId, request.transactionId))
                }
                return Unit
            }
            8 -> {
                val detail = capture1 as ArticleDetailBase
                val service = capture4 as AnalyticsService
                val screenName = capture2 as ScreenName
                val context = capture3 as Context
                // Any state other than LoadedState returns before tracking, so no share event is
                // logged.
                if (detail !is Loaded) return Unit
                service.track(
                    EventTransitionNone(
                        screenName,
                        HeaderShare.instance,
                        null,
                        UserAction.Click,
                        null
                    )
                )
                val body = detail.articleDetail.body
                val title = body.title
                val link = body.url
                // Nothing is shared unless both title and URL are non-empty. A title of "Rain" and
                // URL "u" give the shared text "Rain u".
                if (title.text.length > 0 && link.length > 0) {
                    val shareText = title.text + " " + link
                    val intent = Intent().setAction("android.intent.action.SEND")
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
                    intent.addFlags(524288)
                    var ctx: Context? = context
                    var activity: Activity? = null
                    // Unwraps ContextWrapper layers until an Activity is found. If none is found,
                    // the calling-activity extras are simply left out.
                    while (ctx is ContextWrapper) {
                        if (ctx is Activity) {
                            activity = ctx
                            break
                        }
                        ctx = ctx.baseContext
                    }
                    activity?.let { act ->
                        val comp = act.getComponentName()
                        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", comp)
                        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", comp)
                    }
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", shareText as CharSequence)
                    intent.setAction("android.intent.action.SEND")
                    // The stream extra and clip data are removed so the chooser receives only
                    // plain text. The next line clears the lowest flag bit and keeps the rest.
                    intent.removeExtra("android.intent.extra.STREAM")
                    intent.setClipData(null)
                    intent.setFlags(intent.getFlags() and 1.inv())
                    context.startActivity(Intent.createChooser(intent, null))
                }
                return Unit
            }
            // The other kinds wait, moved unchanged, in DispatchLambdaPending.kt (kept out).
            else -> throw AssertionError(caseIndex)
        }
    }
}
