/*
 * Bundles many small UI and ad callbacks into one object that can be called as a Kotlin
 * no-argument function or posted as a Runnable. Each constructor stores an integer kind plus up to
 * four captured values. invoke switches on that kind, casts the captures back to the types it
 * expects and runs the matching action. Most actions record an analytics event through the
 * captured AnalyticsService, then navigate, share, close a screen or update Compose state, while
 * kind 11 requests an ad and reports the outcome to a load handler. Constructors place their
 * arguments into the capture fields in different orders, so a call site must pick the overload
 * whose order matches the casts in the branch it targets.
 */
package app.coroutines

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ranking.GenreCategory
import app.ranking.UserTab
import app.screen.DialogPushPermissionNo
import app.screen.GenreRecommendKeywordMore
import app.screen.HeaderBack
import app.screen.HeaderReload
import app.screen.NurturingTabGenreSub
import app.screen.SearchBoxDelete
import app.screen.TabAddNotificationBarSetting
import app.tabs2.CategoryId
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity

import app.analytics2.AnalyticsService
import app.article.ArticleDetailBase
import app.article.Loaded
import app.screen.HeaderShare
import analytics.event.EventTransitionNone
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import app.callback.AdLoadHandler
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
     * the final else branch (kinds 0, 2-7, 12, 15, 17 and the else branch are kept out in
     * DispatchLambdaPending.kt).
     */
    val caseIndex: Int
    /**
     * The capture slots are untyped, and each branch casts them on entry, so a value of the wrong
     * type fails with ClassCastException only when invoke runs, not at construction.
     */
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
        // The kind is fixed at 18 here, and the arguments are stored in exactly the slots that
        // branch 18 reads: context, close, screen name, service.
        this.caseIndex = 18
        this.capture1 = context
        this.capture2 = close
        this.capture3 = screenName
        this.capture4 = service
    }


    /**
     * The service always lands in capture4, and the other three values fill capture1 to capture3
     * in call order.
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
     * The extra flag is never read; it only selects this overload, which swaps the second and
     * third values, so (s, a, b, c, k, true) gives capture1 = a, capture3 = b, capture2 = c.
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
     * The last two values cross over, so (a, b, c, d, k) gives capture1 = a, capture2 = b,
     * capture4 = c, capture3 = d.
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
     * The flag is again unused, and (a, b, c, d, k, true) gives capture1 = a, capture4 = b,
     * capture2 = c, capture3 = d.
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

    /**
     * The kind is fixed at 13, and the callback may be null, which branch 13 tolerates.
     */
    constructor(
        callback: Function1<*, *>?,
        service: AnalyticsService,
        screenName: ScreenName,
        textState: MutableState<*>
    ) {
        this.caseIndex = 13
        this.capture2 = callback
        this.capture4 = service
        this.capture1 = screenName
        this.capture3 = textState
    }

    /**
     * run discards invoke's result, so posting this object to a Handler or executor runs the same
     * branch as calling it directly.
     */
    override fun run() {
        invoke()
    }

    override fun invoke(): Any? {
        // Any kind without a branch below throws AssertionError carrying the index.
        when (caseIndex) {
            11 -> {
                val context = capture1 as Context
                val request = capture2 as ResponseTimeTracker
                val processId = capture4 as com.google.android.gms.internal.measurement.y3_2
                val loader = capture3 as AdLoadHandler
                try {
                    // The delivered ad returned here feeds both the renderer and the runnable
                    // posted on success.
                    val adSession: com.google.android.gms.internal.ads.DeliveredAd =
                        AdLoader.interactor.adPresenter.requestAd(context, request, processId)
                    val adType = adSession.displayAdType as String
                    AlloxHelper.logDebug("displayAdType: $adType (pid:${request.placementId}, tid:${request.transactionId})")
                    val renderer = AdRenderer(adSession, request)
                    // Posting through a main-looper Handler makes the success callback run on the
                    // main thread whatever thread invoke was called on.
                    val handler = Handler(Looper.getMainLooper())
                    AlloxHelper.logInfo(
                        "succeed to request ${request.requestType.name} ad. (pid:${request.placementId}, tid:${request.transactionId})"
                    )
                    handler.post(ca.AdLoadedRunnable(adSession, request, loader, context, renderer, 3))
                } catch (error: ALXException) {
                    val message = "failed to request ${request.requestType.name} ad. (pid:${request.placementId}, tid:${request.transactionId})"
                    AlloxHelper.logError(message, null)
                    val msg = error.code.message
                    loader.invoke(context, null, ALXSdkException(request.placementId, request.transactionId, msg))
                } catch (error: Exception) {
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
                // Details that are not Loaded produce neither an event nor a share.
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
                // The share event has already been tracked, so an empty title or link leaves the
                // event recorded but opens no chooser. For example, title "Rain" and link "u" give
                // the share text "Rain u".
                if (title.text.length > 0 && link.length > 0) {
                    val shareText = title.text + " " + link
                    val intent = Intent().setAction("android.intent.action.SEND")
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName())
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    var ctx: Context? = context
                    var activity: Activity? = null
                    // The loop unwraps the ContextWrapper chain until it reaches an Activity,
                    // because the given context may be a wrapper around one.
                    while (ctx is ContextWrapper) {
                        if (ctx is Activity) {
                            activity = ctx
                            break
                        }
                        ctx = ctx.baseContext
                    }
                    // When no Activity is found, the calling-activity extras are left out and the
                    // package extras still identify the caller.
                    activity?.let { act ->
                        val comp = act.getComponentName()
                        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", comp)
                        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", comp)
                    }
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", shareText as CharSequence)
                    intent.setAction("android.intent.action.SEND")
                    // The stream extra and clip data are removed so the chooser receives only
                    // plain text. The next line clears the read-URI grant flag and keeps the rest.
                    intent.removeExtra("android.intent.extra.STREAM")
                    intent.setClipData(null)
                    intent.setFlags(intent.getFlags() and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())
                    // A chooser with a null title is started from the original context rather than
                    // from the unwrapped activity.
                    context.startActivity(Intent.createChooser(intent, null))
                }
                return Unit
            }
            // Reads screen name, tab and nullable activity from capture1 to capture3.
            1 -> {
                val service = capture4 as AnalyticsService
                val screenName = capture1 as ScreenName
                val tab = capture2 as UserTab
                val activity = capture3 as Activity?
                val name = tab.name
                val event = EventTransition(
                    screenName,
                    NurturingTabGenreSub(name),
                    null,
                    GenreRecommendKeywordMore.INSTANCE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    UserAction.Click,
                    true
                )
                service.track(event)
                // A null activity still records the event and only skips navigation.
                activity?.let { act ->
                    val id = tab.id.id
                    // The sub-category opened is built from the tab's numeric id and its name.
                    val category = GenreCategory(CategoryId(id), name)
                    val intent = GenreSubCategoryActivity.Companion.buildIntent(act, category, true)
                    act.startActivity(intent)
                }
                return Unit
            }
            // The header title travels in the event, and finish runs after tracking, so the event
            // is recorded before the activity closes.
            9 -> {
                val service = capture4 as AnalyticsService
                val screenName = capture1 as ScreenName
                val title = capture2 as String
                val activity = capture3 as Activity?
                val event = EventTransition(
                    screenName,
                    null,
                    null,
                    HeaderBack.INSTANCE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    title,
                    UserAction.Click,
                    true
                )
                service.track(event)
                activity?.finish()
                return Unit
            }
            10 -> {
                val service = capture4 as AnalyticsService
                val screenName = capture1 as ScreenName
                val reloadState = capture3 as MutableState<Boolean>
                val urlState: State<*> = capture2 as MutableState<*>
                // The reload flag is raised before the URL is read, and the tracked URL is the
                // state's value at click time.
                reloadState.value = true
                val currentUrl = urlState.value as String
                val event = EventTransitionNone(
                    screenName,
                    HeaderReload.instance,
                    null,
                    UserAction.Click,
                    currentUrl
                )
                service.track(event)
                return Unit
            }
            13 -> {
                val callback = capture2 as Function1<Any?, Any?>?
                val service = capture4 as AnalyticsService
                val screenName = capture1 as ScreenName
                val textState = capture3 as MutableState<String>
                // Because the text is cleared first, the callback always receives the empty
                // string.
                textState.value = ""
                callback?.invoke(textState.value)
                val event = EventTransitionNone(screenName, SearchBoxDelete.INSTANCE, null, UserAction.Click, null)
                service.track(event)
                return Unit
            }
            14 -> {
                val service = capture4 as AnalyticsService
                val screenName = capture1 as ScreenName
                // The event is tracked first, then the dismiss function runs, and only then does
                // the callback receive true.
                val dismiss = capture3 as Function0<*>
                val callback = capture2 as Function1<Any?, Any?>
                val event = EventTransitionNone(
                    screenName,
                    DialogPushPermissionNo.instance,
                    null,
                    UserAction.Click,
                    null
                )
                service.track(event)
                dismiss.invoke()
                callback.invoke(true)
                return Unit
            }
            16 -> {
                val service = capture4 as AnalyticsService
                val tab = capture1 as UserTab
                val activity: Context? = capture2 as ComponentActivity?
                val screenNameState = capture3 as State<*>
                val name = tab.name
                val event = EventTransition(
                    screenNameState.value as ScreenName,
                    NurturingTabGenreSub(name),
                    null,
                    GenreRecommendKeywordMore.INSTANCE,
                    null, null, null, null, null, null, null,
                    UserAction.Click,
                    true
                )
                service.track(event)
                activity?.let { act ->
                    val category = GenreCategory(CategoryId(tab.id.id), name)
                    val intent = GenreSubCategoryActivity.Companion.buildIntent(act, category, true)
                    act.startActivity(intent)
                }
                return Unit
            }
            18 -> {
                val context = capture1 as Context
                val close = capture2 as Function0<*>
                val screenName = capture3 as ScreenName?
                val service = capture4 as AnalyticsService
                // The sort screen is started before close runs, so the caller's close action
                // follows the launch.
                val intent = Intent(context, SettingTabSortActivity::class.java)
                context.startActivity(intent)
                close.invoke()
                // A null screen name skips only the analytics event; the navigation and close have
                // already happened.
                if (screenName != null) {
                    val event = EventTransition(
                        screenName,
                        SettingTabTop,
                        null,
                        TabAddNotificationBarSetting.instance,
                        null, null, null, null, null, null, null,
                        UserAction.Click,
                        true
                    )
                    service.track(event)
                }
                return Unit
            }
            // The other kinds are kept out, moved unchanged, in DispatchLambdaPending.kt (see its # line).
            else -> throw AssertionError(caseIndex)
        }
    }
}
