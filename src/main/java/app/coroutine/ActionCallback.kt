/*
 * Packs many unrelated one-argument callbacks into a single function class. Each instance holds
 * three captured values and an integer kind. invoke switches on kind, casts the captured values
 * and its argument to the types that branch expects, and runs it. The branches cover player
 * session setup, keyboard edit commands, text-selection menus and drawing, scroll and fling steps,
 * drag-offset placement, list building, lifecycle hooks, ad failure handling and analytics events.
 * The two largest branches live in the private methods setupPlayer (kind 20) and applyEditAction
 * (kind 27). Instances share no state with each other; a kind paired with the wrong captured types
 * fails with ClassCastException at its first cast.
 */
package app.coroutine

import adbreak.AdBreak
import adevents.AdEvent
import adlog.AdLog
import adschedule.AdBreakSchedule
import adsettings.AdSettings
import analytics.AnalyticsLogger
import analyticsevents.FlickEvent
import analyticsevents.ItemTapEvent
import analyticsevents.ScreenViewEvent
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.Fragment
import animation.AnimationScope
import api.ApiResponseHandler
import api.BoundListener
import authbinding.AuthBinding
import callbacks.CoreCallbacks
import channels.Mailbox
import channels.Results
import chapterbinding.ChapterBinding
import chapterhandlers.ChapterSelection
import com.appsflyer.internal.n_2
import com.google.android.gms.internal.ads.g50_2
import com.google.android.gms.internal.ads.vq_2
import com.google.android.gms.internal.pal.k4_2
import com.google.android.gms.internal.pal.x7_2
import com.google.firebase.perf.metrics.Trace
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.media.MediaListFooter
import com.ixvano.android.dmenunews.ui.feature.media.MediaListState
import com.ixvano.android.dmenunews.ui.feature.media.MediaRow
import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaState
import com.ixvano.android.dmenunews.ui.feature.media.SearchSections
import com.ixvano.android.dmenunews.ui.feature.usertab.EmptyState
import com.ixvano.android.dmenunews.ui.feature.usertab.ItemKeys
import com.ixvano.android.dmenunews.ui.feature.usertab.ItemRow
import com.ixvano.android.dmenunews.ui.feature.usertab.UserTabActions
import com.ixvano.android.dmenunews.ui.feature.usertab.UserTabState
import commands.CommandProcessor
import composables.ComposableBlock
import composestate.MutableValueState
import composestate.ValueState
import configerrors.MissingContentError
import contentactions.OpenContentAction
import contentref.ContentRef
import contentvm.ContentListViewModel
import controlhandlers.ControlsListener
import coroutines.CancellableTask
import coroutines.Launches
import coroutines.TaskScope
import corehandlers.CoreHandler
import corehandlers.CoreListener
import corehandlers.CoreTask
import coverhandlers.CoverListener
import dispatch.EventDispatcher
import disposal.WebViewDisposer
import drawing.DrawEnvironment
import drawing.FillSpec
import enginecallbacks.EngineCallback
import engine.EngineAction
import engine.EngineHook
import engine.ReporterAction
import engine.ResponseStep
import engine.TrackerAction
import engine.TrackerQuery
import errorcodes.ErrorCode
import footersettings.FooterSettings
import gestures.CallbackObserver
import gestures.DirectionalOffsetNode
import gestures.DisposeAction
import gestures.OffsetNode
import graphics.ColorValue
import graphics.ShadowSpec
import graphics.Surface
import handlers.ItemHandler
import holders.BooleanBox
import holders.FloatBox
import holders.ObjectBox
import indices.IndexTracker
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CancellationException
import jp.co.dortavo.eqplayer.ui.centercontroller.CenterControllerViewImpl
import jp.co.dortavo.eqplayer.ui.error.ErrorGroupViewImpl
import jp.co.dortavo.eqplayer.ui.menu.MenuImpl
import jp.co.dortavo.eqplayer.ui.overlay.OverlayViewImpl
import layout.LayoutListener
import layout.PlayerLayout
import layoutnodes.LayoutScope
import layoutnodes.MeasureContext
import layoutnodes.Measured
import layoutnodes.Placer
import lazylist.ListScope
import lifecycle.LifecycleEvent
import lifecycle.LifecycleHost
import lifecycle.LifecycleState
import lifecycle.LifecycleWatcher
import lifecycle.ViewModelScopes
import linkbinding.LinkBinding
import listhandlers.CallbackAdapter
import listhandlers.LinkHandler
import listhandlers.ListItem
import material.AnchorSpec
import material.DraggableSheet
import material.SheetAnchors
import material.SheetFinish
import material.TooltipModel
import mathutil.Rounding
import menu.MenuEntry
import menuitems.MenuDivider
import menuitems.MenuKeys
import menuitems.TextMenuItem
import menuscope.MenuScope
import metaparse.MetaParser
import model.ArticleEntry
import model.ContentItem
import model.VideoItem
import navigation.FragmentNavigation
import navstack.NavEntry
import nodes.NodeLookup
import playback.FooterAlignment
import playback.PlaybackState
import playerconfig.PlayerConfig
import playerconfig.PlayerConfigBuilder
import playererror.PlayerError
import playerevents.EventController
import playerscreen.ControllerListener
import playerscreen.PlayerListener
import playerscreen.PlayerViewModel
import playerscreen.RequestState
import playerscreen.TabController
import playerscreen.TabScreen
import playerscreen.TabScreens
import playersession.PlayerHostView
import playersession.PlayerSession
import playersupport.BufferListener
import playersupport.PlayerThreads
import playerui.PlayerUi
import playlistbinding.PlaylistBinding
import pointer.PointerChange
import presenter.ControlsStateListener
import presenter.LayoutStateListener
import presenter.MenuSelection
import presenter.MissingLayout
import presenter.PresenterRequestListener
import refs.HolderRef
import render.RenderSession
import scrolling.Axis
import scrolling.FlingConfig
import scrolling.ScrollAnimationNode
import scrolling.ScrollConfig
import scrolling.ScrollSession
import scrolling.Scroller
import selectors.BackspaceCommandBuilder
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.SemanticsBuilder
import settingsparse.SettingsParser
import shared.CommonUtils
import sharebinding.ShareBinding
import sharehandlers.ShareHandler
import sheets.SheetScrollTask
import spacing.Gaps
import state.StateHolder
import tabs.Tab
import tasks.PrepareTask
import textcore.ElementSink
import textcore.Paragraphs
import textcore.SelectionRange
import textcore.SpanAttributes
import textcore.StyledRange
import textedit.CommitText
import textedit.EditorValue
import textedit.InputSession
import textinput.DeleteCommandBuilder
import textinput.FieldState
import textinput.KeyCommand
import textinput.KeyCommandHandler
import textinput.TextContextAction
import textstyle.Decoration
import textstyle.UnsetForeground
import trackingcontext.TrackingContext
import units.Direction
import units.PixelDensity
import app.player3.PlayerEvent

/**
 * A (Any?) -> Any? whose behaviour is chosen by kind. first, second and third are stored untyped
 * and only cast inside the matching branch, so the constructor never checks them. Most branches
 * return Unit. Kinds 10, 11, 17, 18, 20 and 25 return an object the caller uses: an anchors
 * object, a disposal action, a WebView disposer, the player view or a replacement range.
 */
@Suppress("UNCHECKED_CAST")
class ActionCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 4 scroll-animation step. The node, task and session become first, second and
     * third, which is the order the kind 4 branch reads them in.
     */
    constructor(first: ScrollAnimationNode, config: ScrollConfig, task: CancellableTask, session: ScrollSession) :
        this(first, task, session, 4)

    /**
     * Builds a kind 25 range mapper. The parameters are reordered: the BooleanBox goes to third
     * and the original range to first, matching the casts in the kind 25 branch.
     */
    constructor(third: BooleanBox, first: StyledRange, second: SpanAttributes?) : this(first, second, third, 25)

    /**
     * Builds a kind 5 fling step. The two FloatBoxes hold the last animated value (first) and the
     * latest velocity (third); the branch updates both on every frame.
     */
    constructor(first: FloatBox, second: Scroller, third: FloatBox, fling: FlingConfig) : this(first, second, third, 5)

    /**
     * Kind 20. Builds a new player session only when the item's video id differs from the view
     * model's current id. A repeated id returns the same playerView without touching any state.
     * Otherwise it checks the ad schedule, wires core callbacks, engine state listeners and
     * presenter and layout listeners, starts the settings and meta requests, and stores the
     * session. Both paths return playerView.
     */
    private fun setupPlayer(o1: Any?): Any? {
        val viewModel = first as PlayerViewModel
        val item = second as ListItem
        val playerView = third as PlayerHostView
        // The list item must be a VideoItem; any other ListItem type fails this cast before any
        // state changes.
        val id = (item as VideoItem).videoId
        // Guards against rebuilding the session for the same video. For example, with currentId
        // "4521" and an item whose id is "4521", control goes straight to the final return.
        if (id != viewModel.currentId) {
            viewModel.currentId = id
            // The request state is set to START_REQUESTING before the config or session exists, so
            // observers see the start even if a later step throws.
            val requestState = RequestState.START_REQUESTING
            viewModel.requestState.value = requestState
            val builder = PlayerConfigBuilder()
            val contentId: Int?
            if (id == null) {
                contentId = null
            } else {
                var parsed: Int
                try {
                    // A plain decimal id is parsed directly; "4521" becomes 4521.
                    parsed = Integer.parseInt(id)
                } catch (e: NumberFormatException) {
                    // The id may also arrive Base64-encoded.
                    val bytes = Base64.getDecoder().decode(id)
                    // The decoded bytes are read as UTF-8 and parsed again. For example,
                    // "NDUyMQ==" decodes to "4521", which becomes 4521. Input that is neither a
                    // decimal number nor Base64 text of one makes the decoder or the second parse
                    // throw, and that exception leaves setupPlayer.
                    val charset = StandardCharsets.UTF_8
                    parsed = Integer.parseInt(String(bytes, charset))
                }
                // A null id leaves contentId null. Further down, that makes the engine publish a
                // MissingContentError instead of sending its settings and meta requests.
                contentId = parsed
            }
            builder.contentId = contentId
            val config = PlayerConfig(builder)
            // The session is built from the app context, the new config and the host view.
            // Everything after this reads the core that the session exposes.
            val session = PlayerSession(viewModel.appContext, config, playerView)
            val core = session.core
            val controller = core.controller as EventController
            val ui = core.ui as PlayerUi?
            CommonUtils.checkState()
            // Before any schedule check, the settings count as invalid only when the core has
            // neither a config nor ad settings. When ad settings exist, the value is replaced by
            // the result of the schedule check below.
            var invalid = (core.config as PlayerConfig?) == null && (core.adSettings as AdSettings?) == null
            val adSettings = core.adSettings as AdSettings?
            if (adSettings != null) {
                // A null schedule is invalid. A present schedule is valid when its pre-roll is
                // absent or has a source, each mid-roll is valid as the comment below describes,
                // and its post-roll is absent or has a source.
                val schedule = adSettings.schedule as AdBreakSchedule?
                var scheduleInvalid = schedule == null
                if (schedule != null) {
                    val preRoll = schedule.preRoll as AdBreak?
                    // A mid-roll is valid when it has a source and exactly one kind of offset.
                    var broken = !(!scheduleInvalid && (preRoll == null || preRoll.source != null))
                    // The loop stops at the first broken mid-roll and never resets broken once it
                    // is true. A mid-roll with both a time offset and a percent offset is broken,
                    // and so is one with neither.
                    for (midRoll in schedule.midRolls as List<AdBreak>) {
                        if (broken) {
                            break
                        }
                        if (midRoll.source != null && (midRoll.timeOffset == null) != (midRoll.percentOffset == null)) {
                            broken = false
                            continue
                        }
                        broken = true
                    }
                    val postRoll = schedule.postRoll as AdBreak?
                    scheduleInvalid = !(!broken && (postRoll == null || postRoll.source != null))
                }
                invalid = scheduleInvalid
            }
            if (invalid) {
                // Invalid ad settings are reported as an AD_ERROR carrying error code P0201.
                // Because of the !invalid guard below, the core callbacks, engine listeners and
                // layout wiring are then skipped, and only the controller listeners at the end are
                // attached.
                val code = ErrorCode.P0201
                val error = PlayerError(code)
                controller.emit(AdEvent.AD_ERROR, error)
            }
            // These four states are used both for the engine listeners and for the view model's
            // controller listeners further down.
            val landing = PlaybackState.LANDING
            val complete = PlaybackState.COMPLETE
            val paused = PlaybackState.PAUSED
            val playing = PlaybackState.PLAYING
            // Callbacks are wired only once per core: a core that already has an event handler is
            // left as it is, so the same listeners are not registered twice.
            if (!invalid && (core.eventHandler as CallbackAdapter?) == null) {
                val callbacks = CoreCallbacks()
                CoreTask(core, 6)
                callbacks.onReady = CoreTask(core, 2)
                callbacks.onStart = CoreListener(core, 0)
                callbacks.onEvent = CoreHandler(core, 0)
                callbacks.onStop = CoreListener(core, 1)
                callbacks.onFinish = CoreTask(core, 3)
                // The same adapter is installed on the core and on its controller, so events from
                // either reach the one set of callbacks.
                val eventHandler = CallbackAdapter(callbacks, 13)
                core.eventHandler = eventHandler
                controller.handler = eventHandler
                if (ui != null) {
                    // Each playback state of the engine gets a CoreListener bound to the core. The
                    // number passed to each CoreListener selects which reaction runs.
                    val engine = ui.engine
                    val events = engine.events
                    val beforePlay = CoreListener(core, 2)
                    events.onState(PlaybackState.BEFORE_PLAY, beforePlay)
                    engine.events.onState(playing, CoreListener(core, 3))
                    engine.events.onState(paused, CoreListener(core, 4))
                    val seekStart = CoreListener(core, 5)
                    engine.events.onState(PlaybackState.SEEK_START, seekStart)
                    val progress = CoreListener(core, 7)
                    engine.events.onState(PlaybackState.PROGRESS, progress)
                    engine.events.onState(complete, CoreListener(core, 8))
                }
                if (ui == null) {
                    // Without a UI the core is only prepared. A task is posted only when the
                    // schedule has a pre-roll, so playback without ads does not queue that step.
                    core.prepare()
                    val settings = core.adSettings as AdSettings?
                    val schedule = settings?.schedule as AdBreakSchedule?
                    val hasPreRoll = settings != null && schedule != null && (schedule.preRoll as AdBreak?) != null
                    if (hasPreRoll) {
                        core.post(CoreTask(core, 1))
                    }
                } else {
                    CommonUtils.checkState()
                    val prepareTask = PrepareTask(core, 18)
                    val listener = CoreListener(core, 6)
                    // The runner pairs the prepare task with a listener. It runs once right after
                    // the core is prepared and is also handed to a LANDING-state listener on the
                    // engine.
                    val runner = RequestRunner(prepareTask, listener)
                    core.prepare()
                    runner.run()
                    if (ui != null) {
                        ui.engine.events.onState(landing, BoundListener(4, core, runner))
                    } else {
                        runner.run()
                    }
                }
                if (ui != null) {
                    val presenter = ui.presenter
                    // The presenter must already have a layout; otherwise orElseThrow raises
                    // MissingLayout and the remaining wiring does not happen.
                    val layout = Optional.ofNullable(presenter.layout).orElseThrow(MissingLayout()) as PlayerLayout
                    val overlayView = layout.overlayView
                    val events = presenter.events
                    val metaLoaded = LayoutStateListener(presenter, layout, 5)
                    // Layout listeners for metadata, subtitle cues and playlist items are
                    // subscribed on the presenter's event bus before the initialize flag is set
                    // below.
                    events.subscribe(PlayerEvent.VIDEO_META_LOADED, metaLoaded)
                    val subtitleCues = LayoutStateListener(presenter, layout, 6)
                    events.subscribe(PlayerEvent.SUBTITLE_CUES, subtitleCues)
                    val beforePlaylistItem = LayoutListener(layout, 2)
                    events.subscribe(PlayerEvent.BEFORE_PLAYLISTITEM, beforePlaylistItem)
                    val playlistItem = LayoutListener(layout, 3)
                    events.subscribe(PlayerEvent.PLAYLISTITEM, playlistItem)
                    val menu = layout.menu
                    val captionSelection = MenuSelection(presenter, layout, 2)
                    (menu as MenuImpl).d.put(MenuEntry.CC, captionSelection)
                    val playlistView = overlayView.playlistView
                    val playlistSelection = CallbackAdapter(presenter, 21)
                    val playlistBinding = playlistView as PlaylistBinding
                    (playlistBinding.overlay as OverlayViewImpl).i = playlistSelection
                    val chapterView = overlayView.chapterView
                    val chapterSelection = ChapterSelection(presenter)
                    val chapterBinding = chapterView as ChapterBinding
                    (chapterBinding.overlay as OverlayViewImpl).T = chapterSelection
                    // The layout is flagged as initialized, and then the layout is read again from
                    // the presenter for the remaining view wiring.
                    layout.setFlag("eq_initialize", true)
                    val initLayout = Optional.ofNullable(presenter.layout).orElseThrow(MissingLayout()) as PlayerLayout
                    val coverView = initLayout.coverView
                    val bottomControllerView = initLayout.bottomControllerView
                    val topButtonView = initLayout.topButtonView
                    val centerControllerView = initLayout.centerControllerView
                    val initMenu = initLayout.menu
                    val initOverlay = initLayout.overlayView
                    val authView = initOverlay.authView
                    val errorGroupView = initLayout.errorGroupView
                    val footerView = initLayout.footerView
                    // Each player event is routed to a listener bound to the presenter and the
                    // layout or view it updates. The trailing number on a listener selects that
                    // listener's reaction to the event.
                    val landingListener = LayoutStateListener(presenter, initLayout, 2)
                    val landingEvent = PlayerEvent.LANDING
                    events.subscribe(landingEvent, landingListener)
                    val playingListener = LayoutStateListener(presenter, initLayout, 3)
                    events.subscribe(PlayerEvent.PLAYING, playingListener)
                    val pausedListener = LayoutStateListener(presenter, initLayout, 4)
                    events.subscribe(PlayerEvent.PAUSED, pausedListener)
                    val seekRefresh = BoundListener(11, presenter, bottomControllerView)
                    events.subscribe(PlayerEvent.SEEK_REFRESH, seekRefresh)
                    val loadingListener = LayoutStateListener(presenter, initLayout, 0)
                    events.subscribe(PlayerEvent.LOADING, loadingListener)
                    val completeListener = LayoutStateListener(presenter, initLayout, 1)
                    events.subscribe(PlayerEvent.COMPLETE, completeListener)
                    val bufferListener = BufferListener(3)
                    events.subscribe(PlayerEvent.MOVIE_BUFFERED, bufferListener)
                    val qualityListener = ControlsStateListener(presenter, centerControllerView, 0)
                    events.subscribe(PlayerEvent.QUALITY_CHANGE, qualityListener)
                    val muteListener = LayoutListener(initLayout, 1)
                    events.subscribe(PlayerEvent.MUTE_CHANGE, muteListener)
                    val authRequest = PresenterRequestListener(presenter, 0)
                    events.subscribe(PlayerEvent.AUTH_FORM_VIEW_REQUEST, authRequest)
                    val fullscreenRequest = PresenterRequestListener(presenter, centerControllerView)
                    events.subscribe(PlayerEvent.FULLSCREEN_BUTTON_CHANGE_REQUEST, fullscreenRequest)
                    val errorListener = BoundListener(10, presenter, errorGroupView)
                    val errorEvent = PlayerEvent.ERROR
                    events.subscribe(errorEvent, errorListener)
                    val rateListener = ControlsStateListener(presenter, centerControllerView, 1)
                    events.subscribe(PlayerEvent.PLAYBACK_RATE_CHANGE, rateListener)
                    // The layout, the cover, each controller view and each overlay view get their
                    // listeners. The bottom, top and center controllers start hidden until a
                    // playback-state listener shows them.
                    initLayout.setListener(HolderRef(presenter, 23))
                    coverView.setListener(CoverListener(25, presenter, initLayout))
                    bottomControllerView.setVisibility(false)
                    bottomControllerView.setListener(AdBreakSchedule(11, presenter, initLayout, bottomControllerView, false))
                    topButtonView.setVisibility(false)
                    topButtonView.setListener(CommandProcessor(presenter, initLayout))
                    centerControllerView.setVisibility(false)
                    val controlsListener = ControlsListener(12, presenter, initLayout)
                    (centerControllerView as CenterControllerViewImpl).V = controlsListener
                    val linkView = initOverlay.linkView
                    val linkHandler = LinkHandler(presenter)
                    val linkBinding = linkView as LinkBinding
                    (linkBinding.overlay as OverlayViewImpl).w = linkHandler
                    val shareView = initOverlay.shareView
                    val shareHandler = ShareHandler(presenter, 20)
                    val shareBinding = shareView as ShareBinding
                    (shareBinding.overlay as OverlayViewImpl).R = shareHandler
                    val authHandler = x7_2(presenter, authView, false, 18)
                    val authBinding = authView as AuthBinding
                    (authBinding.overlay as OverlayViewImpl).V = authHandler
                    val menuImpl = initMenu as MenuImpl
                    menuImpl.a(true)
                    val menuItems = menuImpl.d
                    val resolutionSelection = MenuSelection(presenter, initLayout, 0)
                    menuItems.put(MenuEntry.RESOLUTION, resolutionSelection)
                    val speedSelection = MenuSelection(presenter, initLayout, 1)
                    menuItems.put(MenuEntry.SPEED, speedSelection)
                    (presenter.host.options.footer.ref as HolderRef).target as FooterSettings
                    val alignment = FooterAlignment.valueOf("RIGHT")
                    val empty = TextUtils.isEmpty(null)
                    if (!empty) {
                        footerView.setTextAlignment(alignment)
                        footerView.setTitle(null)
                    }
                    footerView.setVisibility(!empty)
                    (errorGroupView as ErrorGroupViewImpl).removeAllViews()
                    val engine = presenter.engine
                    val engineConfig = engine.config
                    val tracker = engine.tracker
                    val engineEvents = engine.events
                    // The engine may be initialized once. A second pass throws an AssertionError
                    // before any engine state changes. The flag is set only after that check, so a
                    // later pass on the same engine throws as well.
                    PlayerThreads.check()
                    val initFlag = engine.initFlag
                    if (initFlag.initialized) {
                        throw AssertionError("\u521d\u671f\u5316\u6e08\u307f\u306e\u3082\u306e\u306f\u518d\u5ea6\u521d\u671f\u5316\u51fa\u6765\u307e\u305b\u3093\u3002")
                    }
                    initFlag.initialized = true
                    val engineTracker = engine.tracker
                    val engineAdSettings = engine.adSettings
                    val adLoader = engine.adLoader
                    val progressTracker = engine.progress
                    // A single tracking context is given the engine's events, config, tracker,
                    // progress, init flag, ad settings and ad loader, and the tracker keeps it as
                    // its context.
                    val trackingContext = TrackingContext()
                    trackingContext.events = engineEvents
                    trackingContext.config = engineConfig
                    trackingContext.tracker = engineTracker
                    trackingContext.progress = progressTracker
                    trackingContext.initFlag = initFlag
                    trackingContext.adSettings = engineAdSettings
                    trackingContext.adLoader = adLoader
                    engineTracker.context = trackingContext
                    // Each hook slot is filled with an action bound to the engine, the tracker or
                    // the reporter. The dispatcher is built from this hooks object only after
                    // every slot has been assigned.
                    val hooks = g50_2()
                    hooks.a = EngineCallback(engine, 1)
                    hooks.b = EngineCallback(engineTracker, 2)
                    hooks.c = EngineAction(engine, 5)
                    hooks.d = EngineAction(engine, 6)
                    hooks.e = EngineHook(engine, 1)
                    hooks.f = EngineAction(engine, 0)
                    hooks.g = EngineAction(engine, 1)
                    hooks.h = EngineAction(engine, 2)
                    val reporter = engine.reporter
                    Objects.requireNonNull(reporter)
                    hooks.j = ReporterAction(reporter, 1)
                    Objects.requireNonNull(tracker)
                    hooks.k = TrackerAction(tracker, 0)
                    hooks.l = TrackerAction(tracker, 1)
                    hooks.m = EngineAction(engine, 3)
                    hooks.q = EngineHook(engine, 0)
                    hooks.i = EngineAction(engine, 7)
                    Objects.requireNonNull(engine.adLoader)
                    EngineAction(engine, 8)
                    hooks.n = TrackerAction(tracker, 2)
                    hooks.o = TrackerQuery(tracker, 0)
                    hooks.p = TrackerQuery(tracker, 1)
                    val dispatcher = EventDispatcher(hooks)
                    // The engine and its event bus share one dispatcher instance.
                    engine.dispatcher = dispatcher
                    engineEvents.dispatcher = dispatcher
                    val beaconTap = EngineAction(engine, 4)
                    engineEvents.subscribe(PlayerEvent.BEACON_TARGET_TAP, beaconTap)
                    val tagParser = n_2(1)
                    // With no content id, the engine publishes an ERROR event carrying
                    // MissingContentError and sends neither the settings request nor the meta
                    // request.
                    if (engineConfig.settings.contentId == null) {
                        engineEvents.publish(errorEvent, MissingContentError())
                    } else {
                        if (engine.dispatcher != null) {
                            Objects.requireNonNull(engine.adSettings)
                        }
                        engineEvents.subscribe(landingEvent, EngineAction(engine, 9))
                        val settingsParser = SettingsParser(engine, tagParser)
                        val settingsFailure = EngineAction(engine, 10)
                        // The settings runner wraps the settings parser, together with an action
                        // that runs when settings fail.
                        val settingsRunner = RequestRunner(settingsParser, 2, 6, settingsFailure)
                        val settingsApi = engine.settingsApi
                        val settingsStep = ResponseStep(engine, settingsRunner, 4)
                        val settingsError = EngineAction(engine, 11)
                        val settingsContext = settingsApi.context
                        if (settingsContext != null) {
                            // The settings URL comes from a string resource in which
                            // {contractName} is replaced by the configured contract name; a
                            // template ending in "/{contractName}/settings" with contract "abc"
                            // gives "/abc/settings". The request is sent only when the API has a
                            // context.
                            settingsApi.request(Uri.parse(settingsContext.getString(R.string.webapi_service_settings)
                                    .replace("{contractName}", (settingsApi.config as PlayerConfig).settings.contractName)), null,
                                    ApiResponseHandler(settingsApi, settingsError, settingsStep, 2), settingsError)
                        }
                        // The meta parser's callback is bound to the settings runner, which links
                        // the meta response to the settings flow.
                        val metaCallback = EngineCallback(settingsRunner, 3)
                        val metaParser = MetaParser(metaCallback)
                        val metaFailure = EngineAction(engine, 11)
                        val metaRunner = RequestRunner(metaParser, 4, 6, metaFailure)
                        val metaApi = engine.metaApi
                        val metaStep = ResponseStep(engine, metaRunner, 0)
                        val metaError = EngineAction(engine, 11)
                        val metaConfig = metaApi.config as PlayerConfig
                        // The meta id is the numeric content id as text. It is inserted with a
                        // "v1/" prefix, so content id 4521 replaces {metaId} with "v1/4521".
                        val metaId = metaConfig.settings.contentId.toString()
                        val metaContext = metaApi.context
                        if (metaContext != null) {
                            metaApi.request(Uri.parse(metaContext.getString(R.string.webapi_video_meta)
                                    .replace("{contractName}", (metaApi.config as PlayerConfig).settings.contractName).replace("{metaId}", "v1/" + metaId)),
                                    null, ApiResponseHandler(metaApi, metaError, metaStep, 3), metaError)
                        }
                    }
                }
            }
            // This runs for every new id, including when the ad settings were invalid. The view
            // model gets the core's controller and, when one exists, listeners for the landing,
            // playing, paused and complete states.
            val currentController = core.controller as EventController?
            viewModel.controller = currentController
            if (currentController != null) {
                currentController.addListener(landing, ControllerListener(viewModel, currentController, 0))
                currentController.addListener(playing, PlayerListener(viewModel, 0))
                currentController.addListener(paused, ControllerListener(viewModel, currentController, 1))
                currentController.addListener(complete, PlayerListener(viewModel, 1))
            }
            // The session is stored only after all wiring. A call that throws partway leaves the
            // earlier session in the view model, even though currentId has already changed.
            viewModel.session = session
            return playerView
        }
        return playerView
    }

    /**
     * Kind 27. Runs one key command against the edit state, choosing the branch by the command's
     * ordinal. Plain moves collapse the selection. The same moves at ordinals 27 to 42 are
     * followed by extendSelection. Deletes go through command builders, clipboard actions go to
     * the handler, and undo and redo walk the handler's history stacks. Only ordinals 44 and 45
     * write the consumed box. The method always returns Unit.
     */
    private fun applyEditAction(o1: Any?): Any? {
        val command = first as KeyCommand
        val handler = second as KeyCommandHandler
        val consumed = third as BooleanBox
        val editState = o1 as KeyEditState
        var entry: EditorValue? = null
        // Commands are dispatched by the enum constant's ordinal.
        when (command.ordinal) {
            // Left arrow. A collapsed caret moves one step left. A range collapses to the edge
            // that lies visually left: in left-to-right text, selection 3..7 becomes caret 3; in
            // right-to-left text it becomes 7.
            0 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    if (SelectionRange.isCollapsed(editState.selection)) {
                        editState.moveLeft()
                    } else if (editState.isLtr()) {
                        val min = SelectionRange.min(editState.selection)
                        editState.setSelection(min, min)
                    } else {
                        val max = SelectionRange.max(editState.selection)
                        editState.setSelection(max, max)
                    }
                }
            }

            // Right arrow, the mirror of ordinal 0. In left-to-right text, selection 3..7 becomes
            // caret 7; in right-to-left text it becomes 3.
            1 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    if (SelectionRange.isCollapsed(editState.selection)) {
                        editState.moveRight()
                    } else if (editState.isLtr()) {
                        val max = SelectionRange.max(editState.selection)
                        editState.setSelection(max, max)
                    } else {
                        val min = SelectionRange.min(editState.selection)
                        editState.setSelection(min, min)
                    }
                }
            }

            // Word left. In left-to-right text this is the previous word boundary, in
            // right-to-left text the next one. A null offset leaves the selection unchanged.
            2 -> {
                val memory = editState.columnMemory
                memory.column = null
                val text = editState.text.text
                if (text.length > 0) {
                    if (editState.isLtr()) {
                        memory.column = null
                        if (text.length > 0) {
                            editState.previousWordOffset()?.let {
                                val offset = it.toInt()
                                editState.setSelection(offset, offset)
                            }
                        }
                    } else {
                        memory.column = null
                        if (text.length > 0) {
                            editState.nextWordOffset()?.let {
                                val offset = it.toInt()
                                editState.setSelection(offset, offset)
                            }
                        }
                    }
                }
            }

            // Word right, the mirror of ordinal 2.
            3 -> {
                val memory = editState.columnMemory
                memory.column = null
                val text = editState.text.text
                if (text.length > 0) {
                    if (editState.isLtr()) {
                        memory.column = null
                        if (text.length > 0) {
                            editState.nextWordOffset()?.let {
                                val offset = it.toInt()
                                editState.setSelection(offset, offset)
                            }
                        }
                    } else {
                        memory.column = null
                        if (text.length > 0) {
                            editState.previousWordOffset()?.let {
                                val offset = it.toInt()
                                editState.setSelection(offset, offset)
                            }
                        }
                    }
                }
            }

            // Ordinals 4 to 7 call the edit state's move methods directly, without the empty-text
            // guard the other branches use.
            4 -> editState.moveUp()
            5 -> editState.moveDown()
            6 -> editState.moveToLineStart()
            7 -> editState.moveToLineEnd()

            // Line start and line end follow the visual side, so in right-to-left text ordinal 8
            // moves to the line end.
            8 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    if (editState.isLtr()) {
                        editState.moveToLineStart()
                    } else {
                        editState.moveToLineEnd()
                    }
                }
            }

            9 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    if (editState.isLtr()) {
                        editState.moveToLineEnd()
                    } else {
                        editState.moveToLineStart()
                    }
                }
            }

            // Moves by one line using the text layout. Without a layout the caret stays where it
            // is.
            10 -> {
                if (editState.text.text.length > 0) {
                    val layout = editState.layout
                    if (layout != null) {
                        val offset = editState.lineOffset(layout, -1)
                        editState.setSelection(offset, offset)
                    }
                }
            }

            11 -> {
                if (editState.text.text.length > 0) {
                    val layout = editState.layout
                    if (layout != null) {
                        val offset = editState.lineOffset(layout, 1)
                        editState.setSelection(offset, offset)
                    }
                }
            }

            // Ordinals 12 and 48 are accepted and do nothing, so they do not reach the throwing
            // else branch.
            12, 48 -> {
            }

            // Moves by one page using the layout holder; there is no move when the holder is
            // absent.
            13 -> {
                if (editState.text.text.length > 0) {
                    val holder = editState.layoutHolder
                    if (holder != null) {
                        val offset = editState.pageOffset(holder, -1)
                        editState.setSelection(offset, offset)
                    }
                }
            }

            14 -> {
                if (editState.text.text.length > 0) {
                    val holder = editState.layoutHolder
                    if (holder != null) {
                        val offset = editState.pageOffset(holder, 1)
                        editState.setSelection(offset, offset)
                    }
                }
            }

            // Jumps to offset 0 and clears the remembered column; empty text is left unchanged.
            15 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    editState.setSelection(0, 0)
                }
            }

            // Jumps to the end of the text. For 12 characters the selection becomes 12..12.
            16 -> {
                editState.columnMemory.column = null
                val text = editState.text
                if (text.text.length > 0) {
                    val length = text.text.length
                    editState.setSelection(length, length)
                }
            }

            17 -> handler.clipboardActions.copy(false)
            18 -> handler.clipboardActions.paste()
            19 -> handler.clipboardActions.cut()

            20 -> {
                // Each delete ordinal asks the edit state for commands from its own builder and
                // applies them only when some are returned. A null result, for example nothing to
                // delete, changes nothing.
                val commands = editState.commandsFor(BackspaceCommandBuilder(29))
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            21 -> {
                val commands = editState.commandsFor(DeleteCommandBuilder(0))
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            22 -> {
                val commands = editState.commandsFor(DeleteCommandBuilder(1))
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            23 -> {
                val commands = editState.commandsFor(DeleteCommandBuilder(2))
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            24 -> {
                val commands = editState.commandsFor(DeleteCommandBuilder(3))
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            25 -> {
                val commands = editState.commandsFor(DeleteCommandBuilder(4))
                if (commands != null) {
                    handler.apply(commands)
                }
            }

            // Select all. For 12 characters the selection becomes 0..12. Empty text keeps its
            // selection.
            26 -> {
                editState.columnMemory.column = null
                val text = editState.text
                if (text.text.length > 0) {
                    editState.setSelection(0, text.text.length)
                }
            }

            // Ordinals 27 to 42 repeat the moves above and then call extendSelection, which keeps
            // the selection anchor while the caret moves.
            27 -> {
                editState.moveLeft()
                editState.extendSelection()
            }

            28 -> {
                editState.moveRight()
                editState.extendSelection()
            }

            29 -> {
                if (editState.text.text.length > 0) {
                    val layout = editState.layout
                    if (layout != null) {
                        val offset = editState.lineOffset(layout, -1)
                        editState.setSelection(offset, offset)
                    }
                }
                editState.extendSelection()
            }

            30 -> {
                if (editState.text.text.length > 0) {
                    val layout = editState.layout
                    if (layout != null) {
                        val offset = editState.lineOffset(layout, 1)
                        editState.setSelection(offset, offset)
                    }
                }
                editState.extendSelection()
            }

            31 -> {
                if (editState.text.text.length > 0) {
                    val holder = editState.layoutHolder
                    if (holder != null) {
                        val offset = editState.pageOffset(holder, -1)
                        editState.setSelection(offset, offset)
                    }
                }
                editState.extendSelection()
            }

            32 -> {
                if (editState.text.text.length > 0) {
                    val holder = editState.layoutHolder
                    if (holder != null) {
                        val offset = editState.pageOffset(holder, 1)
                        editState.setSelection(offset, offset)
                    }
                }
                editState.extendSelection()
            }

            33 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    editState.setSelection(0, 0)
                }
                editState.extendSelection()
            }

            34 -> {
                editState.columnMemory.column = null
                val text = editState.text
                if (text.text.length > 0) {
                    val length = text.text.length
                    editState.setSelection(length, length)
                }
                editState.extendSelection()
            }

            // Ordinal 35 moves like ordinal 3, the next word in left-to-right text, before
            // extending.
            35 -> {
                val memory = editState.columnMemory
                memory.column = null
                val text = editState.text.text
                if (text.length > 0) {
                    if (editState.isLtr()) {
                        memory.column = null
                        if (text.length > 0) {
                            editState.nextWordOffset()?.let {
                                val offset = it.toInt()
                                editState.setSelection(offset, offset)
                            }
                        }
                    } else {
                        memory.column = null
                        if (text.length > 0) {
                            editState.previousWordOffset()?.let {
                                val offset = it.toInt()
                                editState.setSelection(offset, offset)
                            }
                        }
                    }
                }
                editState.extendSelection()
            }

            // Ordinal 36 moves like ordinal 2, the previous word in left-to-right text, before
            // extending.
            36 -> {
                val memory = editState.columnMemory
                memory.column = null
                val text = editState.text.text
                if (text.length > 0) {
                    if (editState.isLtr()) {
                        memory.column = null
                        if (text.length > 0) {
                            editState.previousWordOffset()?.let {
                                val offset = it.toInt()
                                editState.setSelection(offset, offset)
                            }
                        }
                    } else {
                        memory.column = null
                        if (text.length > 0) {
                            editState.nextWordOffset()?.let {
                                val offset = it.toInt()
                                editState.setSelection(offset, offset)
                            }
                        }
                    }
                }
                editState.extendSelection()
            }

            37 -> {
                editState.moveUp()
                editState.extendSelection()
            }

            38 -> {
                editState.moveDown()
                editState.extendSelection()
            }

            39 -> {
                editState.moveToLineStart()
                editState.extendSelection()
            }

            40 -> {
                editState.moveToLineEnd()
                editState.extendSelection()
            }

            41 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    if (editState.isLtr()) {
                        editState.moveToLineStart()
                    } else {
                        editState.moveToLineEnd()
                    }
                }
                editState.extendSelection()
            }

            42 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    if (editState.isLtr()) {
                        editState.moveToLineEnd()
                    } else {
                        editState.moveToLineStart()
                    }
                }
                editState.extendSelection()
            }

            43 -> {
                editState.columnMemory.column = null
                if (editState.text.text.length > 0) {
                    val selection = editState.selection
                    // The caret collapses onto the low 32 bits of the packed selection. A
                    // selection with 3 in the high half and 7 in the low half becomes 7..7.
                    val end = (selection and 0xffffffffL).toInt()
                    editState.setSelection(end, end)
                }
            }

            44 -> {
                // Enter inserts a newline in a multi-line field. In a single-line field it runs
                // the configured IME action instead, and the action's result tells the caller
                // whether the key was consumed.
                if (!handler.singleLine) {
                    handler.apply(listOf(CommitText("\n", 1)))
                } else {
                    val imeHandler = handler.owner.imeHandler
                    val imeAction = handler.imeAction
                    consumed.value = imeHandler.delegate.actions.run(imeAction)
                }
            }

            45 -> {
                // Tab inserts a tab character in a multi-line field. In a single-line field it
                // writes false to the consumed box, so the key is left for other handlers.
                if (!handler.singleLine) {
                    handler.apply(listOf(CommitText("\t", 1)))
                } else {
                    consumed.value = false
                }
            }

            // Undo
            46 -> {
                val history = handler.history
                // The current value is recorded first, so the state on screen can be undone to.
                history?.record(EditorValue.copyOf(editState.value, editState.text, editState.selection, 4))
                val undoHistory = handler.history
                if (undoHistory != null) {
                    val top = undoHistory.undoStack
                    // Undo needs a node below the top of the stack. The top value moves to the
                    // redo stack, the history size drops by its text length, and the value
                    // underneath is emitted. With "ab" on top of "a", the size drops by 2 and "a"
                    // is sent to onValueChange.
                    if (top != null) {
                        val previous = top.d as k4_2?
                        if (previous != null) {
                            undoHistory.undoStack = previous
                            // The history size is the sum of the text lengths of the stored
                            // values; redo adds the same length back.
                            undoHistory.size -= (top.e as EditorValue).text.text.length
                            val undone = top.e as EditorValue
                            val redo = undoHistory.redoStack
                            undoHistory.redoStack = k4_2(redo, undone)
                            entry = previous.e as EditorValue
                        }
                    }
                    if (entry != null) {
                        handler.onValueChange.invoke(entry)
                    }
                }
            }

            // Redo
            47 -> {
                // Redo pops the redo top, pushes it back onto the undo stack, adds its text length
                // to the size, and emits it. An empty redo stack emits nothing.
                val history = handler.history
                if (history != null) {
                    val top = history.redoStack
                    if (top != null) {
                        history.redoStack = top.d as k4_2?
                        val redone = top.e as EditorValue
                        val undo = history.undoStack
                        history.undoStack = k4_2(undo, redone)
                        val size = history.size
                        history.size = redone.text.text.length + size
                        entry = top.e as EditorValue
                    }
                    if (entry != null) {
                        handler.onValueChange.invoke(entry)
                    }
                }
            }

            else -> {
                // An ordinal not handled above throws, so a newly added command constant fails
                // loudly instead of doing nothing.
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind. Every branch first casts first, second, third and the argument to the
     * types that branch expects. Any kind not listed, including 29, falls to the last branch,
     * which sends a screen view event with a URL.
     */
    override fun invoke(o1: Any?): Any? {
        when (this.kind) {
            // Starting a drag on a selection handle. Selection starts only when the field is
            // focused, has text, and has a field state with a layout. Only then is the pointer
            // change consumed and the shared box set to true.
            0 -> {
                val holder = this.first as StateHolder
                val handle = this.second as DragHandle
                val consumed = this.third as BooleanBox
                val change = o1 as PointerChange
                val position = change.position
                val controller = holder.controller as TextSelectionController
                val fieldState = controller.fieldState
                val started: Boolean
                if (controller.isFocused() && controller.currentValue().text.text.length != 0 &&
                    fieldState != null && fieldState.layoutHolder() != null) {
                    holder.startSelection(controller.currentValue(), position, false, handle)
                    started = true
                } else {
                    started = false
                }
                if (started) {
                    change.consume()
                    consumed.value = true
                }
                return Unit
            }

            // Builds the text context menu. Cut, copy, paste, select all and autofill are each
            // added only when their condition holds, between two dividers. Each action object is
            // created even when its item is left out.
            1 -> {
                val controller = this.first as TextSelectionController
                val scope = this.second as TaskScope
                val context = this.third as Context
                val menuScope = o1 as MenuScope
                val builder = menuScope.builder
                val divider = MenuDivider.DEFAULT
                builder.add(divider)

                // Cut needs a non-empty selection, an editable field and a clipboard. Copy, below,
                // drops the editable requirement.
                val canCut = !SelectionRange.isCollapsed(controller.currentValue().selection) &&
                    controller.isEditable() && controller.clipboard != null
                val cutTask = ClipboardTask(controller, null, 1)
                val cutLaunch = ScopedLaunch(scope, cutTask)
                val resources = context.resources
                val cutAction = MenuItemAction(0, cutLaunch, null)
                if (canCut) {
                    val string = resources.getString(android.R.string.cut)
                    builder.add(TextMenuItem(MenuKeys.CUT, string, android.R.attr.actionModeCutDrawable, cutAction))
                }

                val canCopy = !SelectionRange.isCollapsed(controller.currentValue().selection) && controller.clipboard != null
                val copyTask = ClipboardTask(controller, null, 2)
                val copyLaunch = ScopedLaunch(scope, copyTask)
                val resources1 = context.resources
                val copyAction = MenuItemAction(0, copyLaunch, null)
                if (canCopy) {
                    val string = resources1.getString(android.R.string.copy)
                    builder.add(TextMenuItem(MenuKeys.COPY, string, android.R.attr.actionModeCopyDrawable, copyAction))
                }

                // Paste also needs the controller's can-paste state to be true, so an empty
                // clipboard hides the item.
                val canPaste = controller.isEditable() && (controller.canPasteState.value as Boolean) && controller.clipboard != null
                val pasteTask = ClipboardTask(controller, null, 3)
                val pasteLaunch = ScopedLaunch(scope, pasteTask)
                val resources2 = context.resources
                val pasteAction = MenuItemAction(0, pasteLaunch, null)
                if (canPaste) {
                    val string = resources2.getString(android.R.string.paste)
                    builder.add(TextMenuItem(MenuKeys.PASTE, string, android.R.attr.actionModePasteDrawable, pasteAction))
                }

                // Select all is hidden only when everything is already selected. With 5 characters
                // and selection 0..5 it is left out; with selection 1..3 it is shown.
                val canSelectAll = SelectionRange.length(controller.currentValue().selection) != controller.currentValue().text.text.length
                val selectAllCheck = SelectionCommand(controller, 0)
                val selectAllCommand = SelectionCommand(controller, 1)
                val resources3 = context.resources
                // Select all receives a second command that the other items do not get.
                val selectAllAction = MenuItemAction(0, selectAllCommand, selectAllCheck)
                if (canSelectAll) {
                    val string = resources3.getString(android.R.string.selectAll)
                    builder.add(TextMenuItem(MenuKeys.SELECT_ALL, string, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
                }

                val autofill = TextContextAction.Autofill
                // Autofill is offered only in an editable field whose selection is collapsed.
                val canAutofill = controller.isEditable() && SelectionRange.isCollapsed(controller.currentValue().selection)
                val autofillCommand = SelectionCommand(controller, 2)
                val resources4 = context.resources
                val autofillAction = MenuItemAction(0, autofillCommand, null)
                if (canAutofill) {
                    val key = autofill.key
                    val string = resources4.getString(autofill.labelRes)
                    val iconAttr = autofill.iconAttr
                    builder.add(TextMenuItem(key, string, iconAttr, autofillAction))
                }
                builder.add(divider)
                return Unit
            }

            // Places a label at the origin and an icon to its right, lifted by half the icon's
            // height. The gap is wider for large icons: if the threshold rounds to 8 px, a 20 px
            // icon exceeds 16 and gets WIDE. A 24 px tall icon is drawn at y = -12.
            2 -> {
                val icon = this.first as Measured
                val density: PixelDensity = this.second as MeasureContext
                val label = this.third as Measured
                val placer = o1 as Placer
                val spacing = if (icon.width > density.roundToPixels(Gaps.THRESHOLD) * 2) Gaps.WIDE else Gaps.NARROW
                Placer.place(placer, label, 0, 0)
                val labelWidth = label.width
                Placer.place(placer, icon, density.roundToPixels(spacing) + labelWidth, -icon.height / 2)
                return Unit
            }

            // Sends a screen view event for the current screen, carrying the visibility flag, but
            // only while the enabled state holds true.
            3 -> {
                val logger = this.first as AnalyticsLogger
                val enabled: ValueState = this.second as MutableValueState
                val screen: ValueState = this.third as MutableValueState
                val visible = o1 as Boolean
                if (enabled.value as Boolean) {
                    logger.send(ScreenViewEvent(screen.value as ScreenName,
                        null, null, null, null, null, null, visible, null, null, null, 30718))
                }
                return Unit
            }

            // Applies one frame of a scroll animation. The delta is negated when the node's
            // direction is reversed, converted to an offset, and dispatched through the session.
            // If less was consumed than asked, the task is cancelled: asking 10 and consuming 6
            // gives the message "(6.0 < 10.0)".
            4 -> {
                var sign = 1.0f
                val node = this.first as ScrollAnimationNode
                val task = this.second as CancellableTask
                val session = this.third as ScrollSession
                val delta = o1 as Float
                if (!node.sameDirection) {
                    sign = -1.0f
                }
                val scaled = sign * delta
                val logic = node.logic
                val offset = logic.reverse(logic.toOffset(scaled))
                val sessionLogic = session.logic
                val consumedAmount = logic.toFloat(logic.reverse(sessionLogic.dispatchScroll(sessionLogic.source, offset, 1))) * sign
                if (Math.abs(consumedAmount) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumedAmount + " < " +
                        delta + ")"
                    val cancellation = CancellationException(message)
                    cancellation.initCause(null)
                    task.cancel(cancellation)
                }
                return Unit
            }

            // One frame of a fling. The delta is the new animated value minus the last one, the
            // scroller consumes what it can, and the last value and the velocity are updated. From
            // last value 100 to 112 the delta is 12. If the scroller takes 11, the 1 px left over
            // exceeds 0.5 and the animation stops.
            5 -> {
                val last = this.first as FloatBox
                val scroller = this.second as Scroller
                val velocity = this.third as FloatBox
                val animation = o1 as AnimationScope
                val delta = (animation.valueState.value as Number).toFloat() - last.value
                val consumedAmount = scroller.scrollBy(delta)
                last.value = (animation.valueState.value as Number).toFloat()
                velocity.value = (animation.velocity() as Number).toFloat()
                if (Math.abs(delta - consumedAmount) > 0.5f) {
                    animation.cancelAnimation()
                }
                return Unit
            }

            // Opening a content item is launched in the view model's own scope, so the work
            // follows the view model's lifetime rather than the caller's.
            6 -> {
                val viewModel = this.first as ContentListViewModel
                val screenName = this.second as ScreenName
                val eventParam = this.third as String
                val item = o1 as ContentItem
                Launches.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                    OpenContentAction(viewModel, item, screenName, eventParam, null, 4), 3)
                return Unit
            }

            // Handles a banner content load failure. The view is cleared, the failure is logged
            // and the renderer is dropped before either recovery path runs.
            7 -> {
                val view = this.first as ALXBannerAdView
                val activityContext = this.second as Context
                val renderSession = this.third as RenderSession
                val error = o1 as Throwable
                view.removeAllViews()
                AdLog.error(view.w + " content load failure (pid:" + view.requestContext.pid + ", tid:" +
                    view.requestContext.tid + ')', null)
                view.adRenderer = null
                // The video path and the web path report differently. Only the web path closes the
                // render session, and it does so before view.loadAd runs.
                if (view.w == "video") {
                    // On the video path, an ALXException triggers another load attempt, while any
                    // other error is wrapped with the request's pid and tid and handed to the
                    // view.
                    if (error is ALXException) {
                        view.loadAd(activityContext)
                    } else {
                        val message = error.message
                        val requestContext = view.requestContext
                        val pid = requestContext.pid
                        val tid = requestContext.tid
                        view.a(ALXSdkException(pid, tid, message, error))
                    }
                } else {
                    val prefix = "WebView Error (pid:" + view.requestContext.pid + ", tid:" + view.requestContext.tid + "): "
                    val message = error.message ?: ""
                    AdLog.error(prefix + "Banner Ad render failed. " + message, null)
                    renderSession.close()
                    view.loadAd(activityContext)
                }
                return Unit
            }

            // Fills the user tab list from a Loaded state; any other state fails the cast. An
            // empty list adds one empty-state item bound to the actions; otherwise it adds one row
            // per item, keyed by ItemKeys.
            8 -> {
                val state = this.first as ValueState
                val actions = this.second as UserTabActions
                val onItem = this.third as (Any?) -> Any?
                val scope = o1 as ListScope
                val items = (state.value as UserTabState.Loaded).items
                if (items.isEmpty()) {
                    val emptyState = EmptyState(actions, 0)
                    ListScope.addItem(scope, null, ComposableBlock(505417122, emptyState, true), 3)
                } else {
                    val size = items.size
                    val keys = ItemKeys(0, items)
                    val row = ItemRow(items, onItem, 0)
                    scope.addItems(size, null, keys, ComposableBlock(802480018, row, true))
                }
                return Unit
            }

            // Animates the sheet to the target in the given scope. When the launched job
            // completes, SheetFinish runs with the sheet and the finish callback.
            9 -> {
                val scope = this.first as TaskScope
                val sheet = this.second as DraggableSheet
                val onFinished = this.third as () -> Any?
                val target = o1 as Float
                Launches.launch(scope, null, null, SheetScrollTask(sheet, target, null, 2), 3)
                    .onDone(SheetFinish(sheet, onFinished, 1))
                return Unit
            }

            // Returns new anchors built from the spec, the density and both callbacks; no other
            // state changes.
            10 -> {
                val density = this.first as PixelDensity
                val onChange = this.second as (Any?) -> Any?
                val onSettle = this.third as (Any?) -> Any?
                val spec = o1 as AnchorSpec
                return SheetAnchors(spec, density, onChange, onSettle)
            }

            // Registers an observer that forwards lifecycle events to onEvent. It returns a
            // DisposeAction holding onDispose, the host and the same observer instance.
            11 -> {
                val host = this.first as LifecycleHost
                val onEvent = this.second as (Any?) -> Any?
                val onDispose = this.third as () -> Any?
                val observer = CallbackObserver(onEvent, 0)
                host.lifecycle().observe(observer)
                return DisposeAction(onDispose, host, observer, 0)
            }

            // Adds a custom accessibility action under the given label. Running it launches work
            // on the tooltip in the captured scope.
            12 -> {
                val label = this.first as String
                val scope = this.second as TaskScope
                val tooltip = this.third as TooltipModel
                val semantics = o1 as SemanticsBuilder
                val action = ScopedLaunch(24, scope, tooltip)
                semantics.put(ActionKeys.CUSTOM, LabeledAction(label, action))
                return Unit
            }

            // Places content at the drag offset. During a lookahead pass it uses the anchor
            // position of the current value; otherwise it uses the live offset. A horizontal axis
            // puts the offset on x and leaves y at 0, and a vertical axis does the opposite.
            13 -> {
                val scope: LayoutScope = this.first as MeasureContext
                val node = this.second as OffsetNode
                val measured = this.third as Measured
                val placer = o1 as Placer
                val offset: Float
                if (scope.isLookingAhead()) {
                    offset = node.dragState.anchors().positionOf(node.dragState.currentValue.value)
                } else {
                    offset = node.dragState.requireOffset()
                }
                val axis = node.axis
                val x = if (axis == Axis.Horizontal) offset else 0.0f
                val y = if (axis == Axis.Vertical) offset else 0.0f
                // The placing flag is set only around this single placement.
                placer.placing = true
                Placer.placeWithLayer(placer, measured, Rounding.round(x), Rounding.round(y))
                placer.placing = false
                return Unit
            }

            // Like kind 13, but the offset is negated for a horizontal axis in right-to-left
            // layout: an offset of 30 is placed at x = -30. Vertical offsets are never negated.
            14 -> {
                val scope: LayoutScope = this.first as MeasureContext
                val node = this.second as DirectionalOffsetNode
                val measured = this.third as Measured
                val placer = o1 as Placer
                val offset: Float
                if (scope.isLookingAhead()) {
                    offset = node.dragState.targetAnchors().offsetOf(node.dragState.currentValue.value)
                } else {
                    offset = node.dragState.requireOffset()
                }
                val sign = if (NodeLookup.layoutNodeOf(node).direction == Direction.Rtl && node.axis == Axis.Horizontal) -1.0f else 1.0f
                val axis = node.axis
                val x = if (axis == Axis.Horizontal) sign * offset else 0.0f
                val y = if (axis != Axis.Vertical) 0.0f else offset
                placer.placing = true
                Placer.placeWithLayer(placer, measured, Rounding.round(x), Rounding.round(y))
                placer.placing = false
                return Unit
            }

            // On failure, the callback runs first, then the mailbox closes with the same cause.
            // Every element still queued is handed to the sink as undelivered until poll yields no
            // value, and then the branch returns.
            15 -> {
                val callback = this.first as ErrorCallback
                val holder = this.second as vq_2
                val sink = this.third as ElementSink
                val cause = o1 as Throwable
                callback.invoke(cause)
                val mailbox = holder.v as Mailbox
                mailbox.close(cause)
                while (true) {
                    val element = Results.valueOrNull(mailbox.poll()) ?: return Unit
                    sink.onUndelivered(element, cause)
                }
            }

            // Sends an item tap event with the tap position, the article URL, the source and
            // parent category ids, the category name, the article id and the optional extra label.
            16 -> {
                val logger = this.first as AnalyticsLogger
                val screenName = this.second as ScreenName
                val entry = this.third as ArticleEntry
                val position = o1 as Int
                val url = CdUrl.fromUrl(entry.article.url)
                val article = entry.article
                val category = article.category
                val extra = entry.extra
                logger.send(ItemTapEvent(screenName, position, url, article.source.id,
                    category.parent.id, category.name, article.articleId, extra?.label()))
                return Unit
            }

            // Syncs the WebView with the lifecycle event and returns a disposer for it. A paused
            // state pauses the view even on ON_RESUME: the resume runs first and the pause right
            // after it, so the paused state wins.
            17 -> {
                val event = this.first as LifecycleEvent
                val webView = this.second as WebView
                val paused: ValueState = this.third as MutableValueState
                if (event == LifecycleEvent.ON_RESUME) {
                    webView.onResume()
                }
                if (paused.value as Boolean) {
                    webView.onPause()
                }
                if (event == LifecycleEvent.ON_PAUSE) {
                    webView.onPause()
                }
                return WebViewDisposer(webView, 8)
            }

            // Returns a disposal action bound to the view model, the state and the trace; nothing
            // runs until that action is used.
            18 -> {
                val viewModel = this.first as PlayerViewModel
                val state = this.second as MutableValueState
                val trace = this.third as Trace
                return DisposeAction(viewModel, state, trace, 1)
            }

            // Selects the tab, then logs a flick event that refers to the screen's tab key and the
            // selected tab's id.
            19 -> {
                val tabController = this.first as TabController
                val screen = this.second as TabScreen
                val logger = this.third as AnalyticsLogger
                val tab = o1 as Tab
                tabController.select(tab)
                val ref = ContentRef(screen.tabKey, tab.id)
                logger.send(FlickEvent(TabScreens.screenNameOf(screen), ref, null, UserAction.Flick, null, 44))
                return Unit
            }

            20 -> return setupPlayer(o1)

            // Adds one media row per loaded item and then always adds a footer. Any state other
            // than Loaded fails the cast.
            21 -> {
                val state = this.first as ValueState
                val onItem = this.second as (Any?) -> Any?
                val onMore = this.third as (Any?) -> Any?
                val scope = o1 as ListScope
                val items = (state.value as MediaListState.Loaded).items
                val size = items.size
                val keys = ItemKeys(1, items)
                val row = MediaRow(items, onItem, onMore, 0)
                scope.addItems(size, null, keys, ComposableBlock(802480018, row, true))
                ListScope.addItem(scope, null, MediaListFooter.CONTENT, 3)
                return Unit
            }

            // The header is always added. Rows and the footer follow only in the Loaded state, so
            // loading or error states show only the header.
            22 -> {
                val state = this.first as ValueState
                val onItem = this.second as ItemHandler
                val onMore = this.third as ItemHandler
                val scope = o1 as ListScope
                ListScope.addItem(scope, null, SearchSections.HEADER, 3)
                if (state.value is SearchMediaState.Loaded) {
                    val items = (state.value as SearchMediaState.Loaded).items
                    val size = items.size
                    val keys = ItemKeys(2, items)
                    val row = MediaRow(items, onItem, onMore, 1)
                    scope.addItems(size, null, keys, ComposableBlock(802480018, row, true))
                    ListScope.addItem(scope, null, SearchSections.FOOTER, 3)
                }
                return Unit
            }

            // Stores the editor value and its text. onTextChange fires only when the text differs
            // from the stored text, so a value that keeps "ab" but moves the selection updates
            // state without a callback.
            23 -> {
                val onTextChange = this.first as (Any?) -> Any?
                val valueState = this.second as MutableValueState
                val textState = this.third as MutableValueState
                val value = o1 as EditorValue
                valueState.value = value
                val unchanged = (textState.value as String?) == value.text.text
                val text = value.text
                textState.value = text.text
                if (!unchanged) {
                    onTextChange.invoke(text.text)
                }
                return Unit
            }

            // Draws a text field when a layout exists. At most one range is highlighted, in this
            // order: the highlight range, then the composing range, then the selection. Both ends
            // of whichever range is drawn are recorded in the index tracker.
            24 -> {
                val fieldState = this.first as FieldState
                val selection = (this.second as EditorValue).selection
                val indices = this.third as IndexTracker
                val draw = o1 as DrawEnvironment
                val holder = fieldState.layoutHolder()
                if (holder != null) {
                    val canvas = draw.drawContext().canvas()
                    val highlight = (fieldState.highlightRange.value as SelectionRange).packed
                    val composing = (fieldState.composeRange.value as SelectionRange).packed
                    val layout = holder.result
                    val input = layout.input
                    val paragraphs = layout.paragraphs
                    val paint = fieldState.highlightPaint
                    val highlightColor = fieldState.highlightColor
                    if (!SelectionRange.isCollapsed(highlight)) {
                        paint.setColor(highlightColor)
                        val start = SelectionRange.min(highlight)
                        indices.track(start)
                        val end = SelectionRange.max(highlight)
                        indices.track(end)
                        if (start != end) {
                            canvas.drawPath(layout.pathBetween(start, end), paint)
                        }
                    } else if (!SelectionRange.isCollapsed(composing)) {
                        // A composing range is tinted with the text color at one fifth of its
                        // alpha; a fully opaque color gives alpha 0.2.
                        val styleColor = input.style.color()
                        var colorValue: ColorValue? = ColorValue(styleColor)
                        // 16 marks an unspecified color.
                        if (styleColor == 16L) {
                            colorValue = null
                        }
                        val base: Long
                        if (colorValue != null) {
                            base = colorValue.packed
                        } else {
                            base = ColorValue.UNSET
                        }
                        paint.setColor(ColorValue.withAlpha(ColorValue.alphaOf(base) * 0.2f, base))
                        val start = SelectionRange.min(composing)
                        indices.track(start)
                        val end = SelectionRange.max(composing)
                        indices.track(end)
                        if (start != end) {
                            canvas.drawPath(layout.pathBetween(start, end), paint)
                        }
                    } else if (!SelectionRange.isCollapsed(selection)) {
                        paint.setColor(highlightColor)
                        val start = SelectionRange.min(selection)
                        indices.track(start)
                        val end = SelectionRange.max(selection)
                        indices.track(end)
                        if (start != end) {
                            canvas.drawPath(layout.pathBetween(start, end), paint)
                        }
                    }
                    // The layout size packs the width in the high 32 bits and the height in the
                    // low 32 bits.
                    val size = layout.size
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    // Drawing is clipped when the paragraphs are wider or taller than the layout
                    // or exceed the maximum lines, unless the overflow mode equals 3. A 200 px
                    // wide layout holding 240 px of text is clipped.
                    val clip = (width.toFloat() < paragraphs.width || paragraphs.exceedsMaxLines || height.toFloat() < paragraphs.height) &&
                        input.overflow != 3
                    if (clip) {
                        // The clip rectangle starts at the origin and ends at the width and height
                        // packed as float bits.
                        val bounds = CommonUtils.boundsOf(0L,
                            (java.lang.Float.floatToRawIntBits(width.toFloat()).toLong() shl 32) or
                                (0xffffffffL and java.lang.Float.floatToRawIntBits(height.toFloat()).toLong()))
                        canvas.save()
                        Surface.clipTo(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val decorationValue = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    val decoration = decorationValue ?: Decoration.NONE
                    val shadowValue = spanStyle.shadow
                    val shadow = shadowValue ?: ShadowSpec.NONE
                    val drawStyleValue = spanStyle.drawStyle
                    val drawStyle = drawStyleValue ?: FillSpec.DEFAULT
                    // The finally block restores the canvas whenever it was saved, even if
                    // painting throws.
                    try {
                        val brush = foreground.brush()
                        val unset = UnsetForeground.INSTANCE
                        // A brush foreground paints with its alpha, or with 1.0 for the unset
                        // foreground. Otherwise text is painted with the foreground color, or the
                        // unset color.
                        if (brush != null) {
                            Paragraphs.paintBrush(paragraphs, canvas, brush, if (foreground != unset) foreground.alpha() else 1.0f,
                                shadow, decoration, drawStyle)
                        } else {
                            val textColor: Long
                            if (foreground != unset) {
                                textColor = foreground.color()
                            } else {
                                textColor = ColorValue.UNSET
                            }
                            Paragraphs.paintColor(paragraphs, canvas, textColor, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                return Unit
            }

            // Maps ranges one at a time and remembers, in the box, whether the previous range
            // equaled the original. A SpanAttributes range directly after the original, with the
            // same start and end, is replaced by the given style, or by a default SpanAttributes
            // when the style is null.
            25 -> {
                val replaced = this.third as BooleanBox
                val original = this.first as StyledRange
                val style = this.second as SpanAttributes?
                val range = o1 as StyledRange
                val result: StyledRange
                if (replaced.value) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    if (item is SpanAttributes && start == original.start && end == original.end) {
                        result = StyledRange(style
                            ?: SpanAttributes(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65535), start, end)
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // The flag is written after the decision, so it affects only the next range. Given
                // [original 2..5, span 2..5], the second range is the one replaced.
                replaced.value = original == range
                return result
            }

            // Applies the edit commands and pushes the resulting value to the current input
            // session, if one exists, before notifying onValueChange.
            26 -> {
                val processor = this.first as CommandProcessor
                val onValueChange = this.second as (Any?) -> Any?
                val sessionBox = this.third as ObjectBox
                val commands = o1 as List<*>
                val session = sessionBox.value as InputSession?
                val value = processor.apply(commands)
                session?.update(null, value)
                onValueChange.invoke(value)
                return Unit
            }

            27 -> return applyEditAction(o1)

            // Runs only when a lifecycle owner is present and the fragment has no pending
            // operation. It initializes the fragment's view owner and, when that owner is at least
            // CREATED, registers a watcher made for the navigation entry.
            28 -> {
                val navigation = this.first as FragmentNavigation
                val fragment = this.second as Fragment
                val entry = this.third as NavEntry
                val owner = o1 as LifecycleHost?
                val pendingOps = navigation.pendingOps
                // Pending operations are pairs, and a fragment counts as pending when its key
                // matches the first element of any pair.
                val isPending = pendingOps.any { (it as Pair<*, *>).first == fragment.l0 }
                if (owner != null && !isPending) {
                    val viewOwner = fragment.t()
                    viewOwner.initialize()
                    val registry = viewOwner.registry
                    if (registry.state.atLeast(LifecycleState.CREATED)) {
                        registry.observe(navigation.observerFactory.invoke(entry) as LifecycleWatcher)
                    }
                }
                return Unit
            }

            else -> {
                // Fallback for every other kind. It sends a screen view event with the URL
                // converted for analytics and the visibility flag, but only once the screen state
                // holds a name.
                val logger = this.first as AnalyticsLogger
                val url = this.second as String
                val screenState = this.third as ValueState
                val visible = o1 as Boolean
                val screenName = screenState.value as ScreenName?
                if (screenName != null) {
                    val cdUrl = CdUrl.fromUrl(url)
                    logger.send(ScreenViewEvent(screenName, cdUrl, null, null, null, null, null, visible, null, null, null,
                        30716))
                }
                return Unit
            }
        }
    }
}
