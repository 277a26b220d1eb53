/*
 * Routes each value collected from a flow to one of several screen or model actions, chosen by the
 * integer kind fixed at construction. emit switches on kind, casts target to the type that branch
 * expects, and then applies the value: it may record interaction events, refresh a store, share
 * text or navigate from a web screen, request an in-app review, update toggles and players, load
 * URLs, deliver keyed results, or forward values into channels and shared flows. The pair (target,
 * kind) is the only state. A target that does not match its kind fails with ClassCastException on
 * the first emission.
 */
package animation.sheet

import account.AccountEvent
import account.AccountModel
import account.CloseScreen
import account.ShowAccount
import analyticsevent.ReviewPromptEvent
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebView
import anim.SnapAnimSpec
import bridge.FlowBridge
import channel.ChannelQueue
import channel.ChannelSend
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.pal.x7_2
import com.google.android.play.core.review.ReviewException
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import com.ixvano.android.dmenunews.ui.feature.main.MainFragment
import com.ixvano.android.dmenunews.ui.feature.setting.daccount.DaccountSettingActivity
import content.LinkPair
import coroutine.Launcher
import flow.FlowSink
import flow.SharedSink
import interaction.FocusGained
import interaction.FocusLost
import interaction.HoverEnter
import interaction.HoverExit
import interaction.InteractionEvent
import interaction.PressCancel
import interaction.PressRelease
import interaction.PressStart
import java.util.Locale
import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.ClosedSendChannelException
import listing.ListEntry
import loading.EventProducer
import loading.LoadEvent
import loading.LoadStatus
import logging.DebugLog
import login.LoginResult
import mainfeed.MainState
import mainfeed.ReviewCompleteListener
import mainfeed.TopPage
import paging.DefaultPageState
import paging.PageState
import platform.Api34Calls
import platform.ViewBridge
import player.PlayerModel
import player.PlayerState
import player.ReloadReason
import playlog.PlayLogger
import relay.IndexedForwarder
import result.KeyedResult
import result.ResultEvent
import resultrouting.ResultDispatcher
import resultrouting.ResultTarget
import review.ReviewClient
import review.ReviewRequestTask
import reviewerror.ReviewErrors
import runtime.IntCell
import screenmodel.TabModel
import screenmodel.ToggleModel
import service.RemoteTask
import snapshot.SnapshotList
import statebridge.StatusHolder
import store.ClosedState
import store.StoreController
import taskutil.TaskFactory
import tasks.PendingTask
import tasks.TaskSource
import text.TextJoin
import uinode.OffsetNode
import webcontent.LoadUrl
import webcontent.WebContentModel
import webview.ControllerLoadTask
import webview.ControllerTask
import webview.GoBack
import webview.OpenLink
import webview.PageChanged
import webview.PageFinished
import webview.PageStarted
import webview.ScreenReady
import webview.ScreenResumed
import webview.ShareText
import webview.WebController
import app.webview.WebViewEvent

/**
 * 受け取った値を [kind] ごとの処理で [target] に反映します。
 */
class EventHandler(@JvmField val target: Any?, @JvmField val kind: Int) : FlowSink<Any?> {

    /**
     * With kind 13, every emitted value goes straight to the channel's send.
     */
    constructor(channel: ChannelSend) : this(channel, 13)

    /**
     * Used by kind 12. The value is emitted into the bridge's shared flow first and is then handed
     * to its forwarder, so the forwarder runs only after the shared emission returns.
     */
    suspend fun emitIndexed(value: IndexedValue<*>?) {
        val shared = (target as FlowBridge).sharedFlow as SharedSink
        shared.emit(value)
        val forwarder = (target as FlowBridge).forwarder as IndexedForwarder
        forwarder.forward(value)
    }

    /**
     * Used by kind 14. If the producer's channel is already closed, the event is dropped instead
     * of failing the collector; any other exception still propagates.
     */
    suspend fun emitState(event: LoadEvent?) {
        try {
            val producer = target as EventProducer
            producer.channel.send(event)
        } catch (e: ClosedSendChannelException) {
            // 送信先が閉じていれば何もしない
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kinds 0 to 21 have their own branches. Any other kind, including negative ones, falls
        // through to the offset update at the end.
        when (kind) {
            0 -> {
                // Keeps target as the list of interactions still in progress. Each start event is
                // added, and its matching end event removes the start object it carries. So after
                // HoverEnter followed by HoverExit the list is empty again. Null or other event
                // types change nothing.
                val event = value as InteractionEvent?
                val interactions = target as SnapshotList
                when (event) {
                    is HoverEnter -> interactions.add(event)
                    is HoverExit -> interactions.remove(event.enter)
                    is FocusGained -> interactions.add(event)
                    is FocusLost -> interactions.remove(event.focus)
                    is PressStart -> interactions.add(event)
                    is PressRelease -> interactions.remove(event.press)
                    is PressCancel -> interactions.remove(event.press)
                }
            }
            1 -> {
                val controller = target as StoreController
                // The emitted value is ignored; it only triggers a refresh, and that refresh is
                // skipped once the store's current state is ClosedState.
                if (controller.state.current() !is ClosedState) {
                    StoreController.refresh(controller, true)
                }
            }
            2 -> {
                val event = value as WebViewEvent?
                val activity = target as WebViewActivity
                when (event) {
                    is ShareText -> {
                        // テキスト共有用の Intent を組み立ててチューザーを開く
                        val intent = Intent().setAction("android.intent.action.SEND")
                        // The calling package is stored under both the androidx and the
                        // support-library keys, so readers of either key find it.
                        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
                        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
                        intent.addFlags(524288)
                        // Walks the ContextWrapper chain through baseContext until it reaches an
                        // Activity. It stops at the first context that is not a wrapper, leaving
                        // callingActivity null if no Activity is found.
                        var context: Context? = activity
                        var callingActivity: Activity? = null
                        while (true) {
                            if (context !is ContextWrapper) {
                                break
                            }
                            if (context is Activity) {
                                callingActivity = context
                                break
                            }
                            context = context.baseContext
                        }
                        // The calling-activity component is added only when the walk found an
                        // Activity.
                        if (callingActivity != null) {
                            val componentName: ComponentName? = callingActivity.componentName
                            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                        }
                        // Makes the share text-only: plain type, the event text as the payload,
                        // and any stream extra or clip data removed before the chooser is built.
                        intent.setType("text/plain")
                        intent.putExtra("android.intent.extra.TEXT", event.text as CharSequence?)
                        intent.setAction("android.intent.action.SEND")
                        intent.removeExtra("android.intent.extra.STREAM")
                        intent.setClipData(null)
                        intent.setFlags(intent.flags and 1.inv())
                        // The chooser is started with a null title.
                        activity.startActivity(Intent.createChooser(intent, null))
                    }
                    is GoBack -> activity.onBackRequested()
                    is OpenLink -> activity.onOpenRequested(event.payload)
                }
            }
            3 -> {
                val event = value as WebViewEvent?
                val controller = target as WebController
                when (event) {
                    is PageStarted -> WebController.applyValue(controller, event.value)
                    is PageFinished -> WebController.applyValue(controller, event.value)
                    is PageChanged -> WebController.applyValue(controller, event.value)
                    is ScreenResumed, is ScreenReady -> {
                        // Each deferred task runs at most once per request. A pending refresh
                        // (task 4) or sync (task 2) is launched on uiScope and its flag is
                        // cleared, so the next resume does not repeat it. The load task on
                        // workScope is launched on every resume or ready event.
                        val scope = controller.uiScope
                        if (controller.pendingRefresh) {
                            Launcher.launch(scope, null, null, ControllerTask(controller, null, 4), 3)
                            controller.pendingRefresh = false
                        }
                        if (controller.pendingSync) {
                            Launcher.launch(scope, null, null, ControllerTask(controller, null, 2), 3)
                            controller.pendingSync = false
                        }
                        Launcher.launch(controller.workScope, null, null, ControllerLoadTask(controller, null, 0), 3)
                    }
                }
            }
            4 -> {
                val item = value as MainState?
                val fragment = target as MainFragment
                // The review flow runs only while the fragment is active, the page is TopPage and
                // a review was requested. Because of short-circuiting, item is dereferenced only
                // after isScreenActive returns true.
                if (fragment.isScreenActive() &&
                    item!!.page is TopPage &&
                    item.reviewRequested
                ) {
                    DebugLog.log()
                    fragment.analyticsService.send(ReviewPromptEvent())
                    val context = fragment.requireHostContext()
                    val applicationContext = context.applicationContext
                    // The application context is used when present; otherwise the fragment's host
                    // context is used.
                    val reviewContext = applicationContext ?: context
                    val client = ReviewClient(reviewContext)
                    val manager = x7_2(client)
                    val reviewClient = manager.e as ReviewClient
                    val logger = ReviewClient.logger
                    logger.info("requestInAppReview (%s)", reviewClient.clientName)
                    val connection = reviewClient.connection
                    val reviewTask: PendingTask
                    // Without a connection, no request is sent. The result is a task that has
                    // already failed with a ReviewException, carrying status code -1 and a
                    // formatted message.
                    if (connection == null) {
                        // The error is logged only when the PlayCore tag is loggable at level 6,
                        // which is Log.ERROR.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e(
                                "PlayCore",
                                PlayLogger.format(
                                    logger.tag as String?,
                                    "Play Store app is either not installed or not the official version",
                                ),
                            )
                        }
                        val locale = Locale.getDefault()
                        val errorCode: Int = -1
                        val errorNames = ReviewErrors.names
                        val lookupCode: Int = -1
                        // The message always contains code -1. The name and reference anchor are
                        // appended only when ReviewErrors.names holds an entry for -1.
                        val message = String.format(
                            locale,
                            "Review Error(%d): %s",
                            errorCode,
                            if (!errorNames.containsKey(lookupCode)) ""
                            else TextJoin.concat(
                                errorNames.get(lookupCode) as String?,
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                ReviewErrors.anchors.get(lookupCode) as String?,
                                ")",
                            ),
                        )
                        val status = Status(-1, message, null, null)
                        reviewTask = TaskFactory.failed(ReviewException(status))
                    } else {
                        // The request and the remote task share one TaskSource. The remote task is
                        // posted to the connection's handler, and reviewTask is that source's
                        // task.
                        val source = TaskSource()
                        val request = ReviewRequestTask(reviewClient, source, source)
                        val remoteTask = RemoteTask(connection, source, source, request)
                        connection.handler().post(remoteTask)
                        reviewTask = source.task
                    }
                    // On both paths, the outcome goes to the same ReviewCompleteListener together
                    // with the fragment and manager.
                    reviewTask.addOnCompleteListener(ReviewCompleteListener(0, fragment, manager))
                }
            }
            5 -> {
                // The emitted number is truncated to an Int index and launched as a ModelTask in
                // the model's own scope.
                val index = (value as Number).toInt()
                val model = target as TabModel
                Launcher.launch(model.scope, null, null, ModelTask(model, index, null, 3), 3)
            }
            6 -> {
                val flag = value as Boolean
                val state = (target as ToggleModel).enabled
                // Writes the emitted flag into the model's enabled state.
                state.updateState(null, flag)
            }
            7 -> {
                val state = value as PlayerState
                val model = target as PlayerModel
                // The state is stored before the reload, so the reload by source id with reason
                // GENERAL runs against the new state.
                model.state = state
                PlayerModel.reload(model, state.source.id, ReloadReason.GENERAL)
            }
            8 -> {
                val useFirst = value as Boolean
                DebugLog.log()
                val model = target as WebContentModel
                // true selects the primary link and false the secondary one. A null or empty URL
                // emits nothing; for example, useFirst = false with an empty secondary does
                // nothing. Nothing happens at all while links is null.
                val links = model.links.value as LinkPair?
                if (links != null) {
                    val url: String?
                    if (useFirst) {
                        url = links.primary
                    } else {
                        url = links.secondary
                    }
                    if (url != null && url.length != 0) {
                        DebugLog.log()
                        model.commands.emit(LoadUrl(url))
                    }
                }
            }
            9 -> {
                // Loads the event's URL directly into the target WebView.
                val event = value as LoadUrl
                val url = event.url
                DebugLog.log()
                (target as WebView).loadUrl(event.url)
            }
            10 -> {
                val event = value as ResultEvent?
                val receiver = target as ResultTarget
                // Only keyed results that are not yet handled and whose key equals the receiver's
                // key are delivered. The result is marked handled after delivery, so other
                // receivers with the same key skip it.
                if (event is KeyedResult) {
                    if (!event.isHandled() && event.key == receiver.key) {
                        val text = event.text
                        receiver.deliver(event.code, text)
                        event.markHandled()
                    }
                }
            }
            11 -> {
                val event = value as ResultEvent?
                if (event is KeyedResult) {
                    if (!event.isHandled()) {
                        // Unhandled keyed results go to the dispatcher; handled ones and other
                        // result types are ignored.
                        ResultDispatcher.dispatch(target as ResultDispatcher, event)
                    }
                }
            }
            12 -> emitIndexed(value as IndexedValue<*>?)
            13 -> {
                (target as ChannelSend).send(value)
            }
            14 -> emitState(value as LoadEvent?)
            15 -> {
                // Offers the Unit value to the queue without suspending.
                val unit = value as Unit?
                (target as ChannelQueue).offer(unit)
            }
            16 -> {
                val status = value as LoadStatus?
                (target as StatusHolder).status.value = status
            }
            17 -> {
                // Only CloseScreen finishes the settings activity; other account events are
                // ignored.
                if ((value as AccountEvent?) is CloseScreen) {
                    (target as DaccountSettingActivity).finish()
                }
            }
            18 -> {
                val result = value as LoginResult
                val events = (target as AccountModel).events
                // A failed login posts CloseScreen, and a successful one posts ShowAccount
                // wrapping the result.
                if (!result.success) {
                    events.updateState(null, CloseScreen)
                } else {
                    val show = ShowAccount(result)
                    events.updateState(null, show)
                }
            }
            19 -> {
                // Calls the action once per entry, in list order. Each entry must be a ListEntry
                // or the cast throws.
                val entries = value as List<*>
                val action = target as Function1<Any?, Any?>
                for (entry in entries) {
                    action.invoke(entry as ListEntry)
                }
            }
            20 -> {
                // Prepares the page state and invalidates its scroll counter cell before starting
                // the snap animation to the emitted page index.
                val page = (value as Number).toInt()
                val state: PageState = target as DefaultPageState
                state.prepare()
                (state.scrollInfo.counter as IntCell).invalidate()
                DebugLog.log()
                PageState.animateToPage(state, page, SnapAnimSpec(), 2)
            }
            21 -> {
                val bridge = target as ViewBridge
                // Runs only on API level 34 and above; on lower levels the value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Calls.apply(bridge.session(), bridge.view as View)
                }
            }
            else -> {
                // Fallback for any unlisted kind: the number is converted to Float and written
                // into the node's offset.
                val offset = (value as Number).toFloat()
                (target as OffsetNode).offset.update(offset)
            }
        }
    }
}
