/*
 * Bundles many unrelated single-argument callbacks into one Function1, with branch picking the
 * action and captured and extra holding the two values it needs. Branches cover placing measured
 * children in z order, styling and registering an annotated range, clipping to a text range's
 * outline, swapping error painters on image states, launching view-model tasks, sending analytics
 * events, building disposable-effect results and writing a preference. Each branch casts captured,
 * extra and the argument to its own types, so a branch number that does not match the stored
 * values fails with ClassCastException at invoke time. The secondary constructor always selects
 * branch 2.
 */
package app.callbacks

import android.content.Context

import coil.request.NullRequestDataException

import com.google.android.gms.internal.ads.DeliveredAd
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.DefaultScreenName
import com.ixvano.android.dmenunews.analytics.parameter.GenreScreenName
import com.ixvano.android.dmenunews.analytics.parameter.KeywordScreenName
import com.ixvano.android.dmenunews.analytics.parameter.LocationRequest
import com.ixvano.android.dmenunews.analytics.parameter.LocationScreen
import com.ixvano.android.dmenunews.analytics.parameter.PrimaryScreenName
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SecondaryScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.genre.GenreActivity
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity

import animation.sheet.MultiMeasurePolicy

import state.DisposableScope
import app.state.MutableValue
import app.state.StateReader

import kotlin.text.MatchResult

import app.screen.AnyScreenName
import app.screen.GenreTap
import app.screen.KeywordRecentlyDelete
import screen.LocationTap
import screen.SettingSwitch
import app.screen.SettingTabGenreSub
import screen.TabSwitch

import dialogs.AlertDialogSpec
import app.tabs3.ProcessedTabsDialogFragment
import dialogs.SwitchDialogFragment

import adformats.AdFormat
import adrender.RenderCallback
import ads.source.types.TimelineItem
import ads.AdsItem
import adsteps.AdStep
import adtasks.FeedAdTask
import articles.ArticleListViewModel
import composition.ComposableLambda
import control.ScreenController
import datastore.MutablePreferences
import detail.ResultTask
import detail.ResultViewModel
import dispatch.IoDispatcher
import effects.DisposableResult
import events.ActionEvent
import events.IndexEvent
import events.ToggleEvent
import feed.FeedViewModel
import feedtasks.ItemScreenTask
import focus.FocusManager
import focus.FocusOwner
import genres.Genre
import graphics.AdParams
import app.text2.SelectionCalculator
import handlers.HandlerContext
import holders.AnchorOwner2
import holders.IntHolder
import imagestate.ErrorState
import imagestate.ImageState
import imagestate.LoadingState
import interaction.EffectTarget
import items.KeyedItem
import keyboard.KeyboardController
import keyboard.KeyboardControllerImpl
import lazylist.ListBuilder
import lifecycleeffects.LifecycleResumeScope
import app.coroutine.ActionHandler
import listtasks.ListAdTask
import location.LocationViewModel
import messages.ErrorMessages
import newslist.NewsListViewModel
import observing.ObserveTask
import opening.ArticleOpener
import options.OpenOptions
import overlay.EmptyEffectResult
import overlay.OverlayEntry
import overlay.OverlayObserver
import overlay.OverlayState
import paging.PagingItems
import painting.Painter
import ui.layout.LayoutPlaceableScope
import ui.layout.Placeable
import prefs.PreferenceStore
import results.LauncherResult
import resumeeffects.ResumeEffectResult
import rows.ItemTask
import rows.PagedItemContent
import runnables.PendingRunnable
import slots.ListSlots
import snapshots.SizeMap
import tasks.Launcher
import tasks.StartMode
import tasks.TaskScope
import app.text2.AnnotatedRange
import app.text2.AnnotatedText
import app.text2.TextLayoutResultHolder
import app.analytics2.AnalyticsService
import units.MeasuredSize
import units.Timestamp2
import viewmodel.ViewModelScopes

/** Function object whose behaviour is selected by [branch]. */
class SwitchLambda(
    val branch: Int,
    val captured: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Maps to branch 2 with range as captured and task as extra; holder is not stored, so branch 2
     * never sees it.
     */
    constructor(holder: GenreTabStateHolder, range: AnnotatedRange, task: UriFetchTask) : this(2, range, task)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? = when (branch) {
        0 -> {
            val placeables = captured as List<Placeable>
            val instr = extra as MultiMeasurePolicy
            val scope = p as LayoutPlaceableScope
            // collectPlacements may return null, and then nothing is placed; otherwise each entry
            // pairs a placeable with an optional z-order supplier.
            val calculation = PlacementUtils.collectPlacements(placeables, instr.owner as Function0<*>)
            if (calculation != null) {
                for (i in calculation.indices) {
                    val (placeable, zOrder) = calculation[i] as Pair<Placeable, Function0<Timestamp2>?>
                    // A missing supplier places the child at z 0; a present one is invoked each
                    // time this branch runs.
                    val z = if (zOrder != null) zOrder.invoke().value else 0L
                    LayoutPlaceableScope.place(scope, placeable, z)
                }
            }
            Unit
        }
        1 -> {
            val state = captured as MutableValue
            val target = extra as EffectTarget
            p as DisposableScope
            // The scope is only type-checked; state and target are handed on to DisposableResult.
            DisposableResult(3, state, target)
        }
        2 -> {
            val annotatedRange = captured as AnnotatedRange
            // interactionState is read as a bit set: bit 1 selects focusedStyle, bit 2
            // hoveredStyle and bit 4 pressedStyle from the anchor.
            val flags = (extra as UriFetchTask).interactionState
            val state = p as AuthResultIntent
            val anchor = annotatedRange.item as AnnotatedText
            // Each interaction flag adds its own style on top of the ones before it
            val spanStyle = anchor.styles()?.style
            val background = if ((flags.intValue() and 1) != 0) anchor.styles()?.focusedStyle else null
            // A null at any stage is skipped rather than merged: with no base style and only bit 4
            // set, the final style is just pressedStyle.
            val resolvedBackground = if (spanStyle != null) spanStyle.merge(background) else background
            val underline = if ((2 and flags.intValue()) != 0) anchor.styles()?.hoveredStyle else null
            val withForeground = if (resolvedBackground != null) resolvedBackground.merge(underline) else underline
            val underlineSpan = if ((flags.intValue() and 4) != 0) anchor.styles()?.pressedStyle else null
            // The merged style, the range and a new AnchorOwner2 go into one ActionHandler added
            // to the registry; the returned group is kept on the intent as its registration.
            val group = state.registry.add(
                ActionHandler(
                    AnchorOwner2(0),
                    annotatedRange,
                    if (withForeground != null) withForeground.merge(underlineSpan) else underlineSpan
                )
            )
            state.registration = group
            Unit
        }
        3 -> {
            val tabData = captured as GenreTabStateHolder
            val range = extra as AnnotatedRange
            val calculator = p as SelectionCalculator
            var selectionWrapper: AdParams? = null
            // An outline is built only when the layout result came from the holder's current text;
            // a stale layout leaves selectionWrapper null and the calculator untouched.
            if (tabData.text == (tabData.layoutResult.value as TextLayoutResultHolder?)?.layoutInput?.text) {
                val result = tabData.layoutResult.value as TextLayoutResultHolder?
                if (result != null) {
                    val text = result.multiParagraph
                    // A null visibleRange also leaves the calculator untouched.
                    val caretRange = GenreTabStateHolder.visibleRange(range, result)
                    if (caretRange != null) {
                        val end = caretRange.end
                        val start = caretRange.start
                        selectionWrapper = result.pathForRange(start, end)
                        val startRect = result.boundingBox(start)
                        // end - 1 is used as the last offset inside the range.
                        val endRect = result.boundingBox(end - 1)
                        // On one line the x shift is the smaller left edge of the first and last
                        // boxes, e.g. lefts 40 and 12 give 12; across lines it is 0, so only the
                        // top applies.
                        val dir = if (text.lineIndex(start) == text.lineIndex(end - 1)) minOf(endRect.left, startRect.left) else 0f
                        val top = startRect.top
                        // Packs (dir, top) into one offset; the xor negates both coordinates
                        selectionWrapper.translate(
                            ((top.toRawBits().toLong() and 0xFFFFFFFFL) or (dir.toRawBits().toLong() shl 32)) xor
                                -0x7fffffff80000000L
                        )
                    }
                }
            }
            val layerData = selectionWrapper?.let { PathShape(it) }
            if (layerData != null) {
                // Shape and clip are set together, and only when an outline was built.
                calculator.setShape(layerData)
                calculator.setClip(true)
            }
            Unit
        }
        4 -> {
            val firstPlaceables = captured as List<Pair<Placeable, Timestamp2>>?
            val secondPlaceables = extra as List<Pair<Placeable, Function0<Timestamp2>?>>?
            val placer = p as LayoutPlaceableScope
            // Either list may be null; the first list is placed before the second, with its z
            // values read directly, while the second follows branch 0's optional-supplier rule.
            if (firstPlaceables != null) {
                for (entry in firstPlaceables) {
                    val (placeable, z) = entry
                    LayoutPlaceableScope.place(placer, placeable, z.value)
                }
            }
            if (secondPlaceables != null) {
                for (entry in secondPlaceables) {
                    val (placeable, zOrder) = entry
                    val z = if (zOrder != null) zOrder.invoke().value else 0L
                    LayoutPlaceableScope.place(placer, placeable, z)
                }
            }
            Unit
        }
        5 -> {
            val replacement = captured as Painter?
            val backupReplacement = extra as Painter?
            val state = p as ImageState?
            if (state is LoadingState) {
                state
            } else if (state is ErrorState) {
                val error = state
                val originalError = error.result
                // A NullRequestDataException swaps in the captured painter, any other error the
                // extra painter; a null painter keeps the original ErrorState, and a new one keeps
                // the original result.
                if (originalError.throwable is NullRequestDataException) {
                    if (replacement != null) {
                        ErrorState(replacement, originalError)
                    } else {
                        error
                    }
                } else if (backupReplacement != null) {
                    ErrorState(backupReplacement, originalError)
                } else {
                    error
                }
            } else {
                state
            }
        }
        6 -> {
            val module = captured as FeedViewModel
            val ctx = extra as Context
            val adItem = p as AdsItem
            // The ad task runs in the view model's own scope and gets the view model, context and
            // ad item.
            Launcher.launch(
                ViewModelScopes.scopeOf(module),
                null,
                null,
                FeedAdTask(module, ctx, adItem, null, 23),
                3
            )
            Unit
        }
        7 -> {
            val module = captured as FeedViewModel
            val from = extra as ScreenName
            val adInfo = p as TimelineItem
            // Same launch pattern as branch 6, carrying the timeline item and the screen it came
            // from.
            Launcher.launch(
                ViewModelScopes.scopeOf(module),
                null,
                null,
                ItemScreenTask(module, adInfo, from, null, 11),
                3
            )
            Unit
        }
        8 -> {
            (captured as SizeMap).put((extra as KeyedItem).key, p as MeasuredSize)
            Unit
        }
        9 -> {
            val entityType = captured as PagingItems
            val compat = extra as Function2<*, *, *>
            val hostCompositeRender = p as ListBuilder
            // The list is one header slot, then count() paged rows rendered through
            // PagedItemContent with the captured function, then one footer slot.
            ListBuilder.item(hostCompositeRender, null, ListSlots.header, 3)
            val payload = entityType.count()
            val lambdaContent = PagedItemContent(entityType, compat, 1)
            ListBuilder.items(
                hostCompositeRender,
                payload,
                null,
                ComposableLambda(-1847125831, lambdaContent, true),
                6
            )
            ListBuilder.item(hostCompositeRender, null, ListSlots.footer, 3)
            Unit
        }
        10 -> {
            val trackable = captured as AnalyticsService
            val iconsCallback = extra as Function1<String, Unit>
            val icon = p as String
            // The event is sent before the callback, so the click is tracked even if the callback
            // throws.
            trackable.send(ActionEvent(KeywordScreenName, KeywordRecentlyDelete, icon, UserAction.Click, null, 36))
            iconsCallback(icon)
            Unit
        }
        11 -> {
            val chainWrapper = captured as RenderCallback
            val mapper = extra as Function1<Throwable, Unit>
            val error = p as Throwable
            val ad: DeliveredAd = chainWrapper.ad
            val tracing = chainWrapper.tracker
            val format = ad.R as AdFormat
            // Native and native-video formats hand both RENDER_AD and
            // LOAD_NATIVE_AD_RENDER_AD_MEASURED to the tracker; every other format hands only
            // RENDER_AD.
            if (format != AdFormat.Native && format != AdFormat.NativeVideo) {
                tracing.record(kotlin.collections.a0_2.c(AdStep.RENDER_AD))
            } else {
                tracing.record(
                    kotlin.collections.b0_2.h(arrayOf(AdStep.RENDER_AD, AdStep.LOAD_NATIVE_AD_RENDER_AD_MEASURED))
                )
            }
            // The error reaches mapper only after the steps are handed to the tracker.
            mapper(error)
            Unit
        }
        12 -> {
            val manager = captured as ArticleListViewModel
            val ctx = extra as Context
            val adData = p as TimelineItem
            // A non-null filter tags the open as SecondaryScreenName, a null one as
            // PrimaryScreenName.
            val adPlacement = if (manager.filter != null) SecondaryScreenName else PrimaryScreenName
            val params = OpenOptions()
            ArticleOpener.open(
                manager.opener, ctx, params, adData, adPlacement, null, null, 48
            )
            // The article is opened first, then ItemTask is launched on the IO dispatcher in the
            // view model's scope.
            Launcher.launch(
                ViewModelScopes.scopeOf(manager),
                IoDispatcher.instance,
                null,
                ItemTask(manager, adData, null, 8),
                2
            )
            Unit
        }
        13 -> {
            val service = captured as LocationViewModel
            val contextCompat = extra as Context
            val statusCode = p as Int
            // The tap is logged for every status; only a non-zero code shows an error dialog whose
            // message ErrorMessages builds from that code.
            service.analytics.send(
                EventTransition(
                    LocationScreen, LocationRequest, null, LocationTap, null, null, null, null, null, null, null,
                    UserAction.Click, null, 14324
                )
            )
            if (statusCode != 0) {
                val perm = ErrorMessages.forCode(contextCompat, statusCode)
                val navAction = AlertDialogSpec(
                    R.string.location_error_title, null, R.string.close, null, null, perm, null, 80
                )
                service.dialogs.show(LocationScreen, navAction)
            }
            Unit
        }
        14 -> {
            val controller = captured as ScreenController
            val visible = extra as MutableValue
            val scope = p as LifecycleResumeScope
            // Refresh happens before visible becomes true; the returned result holds the scope and
            // the same visible state.
            controller.refresher.refresh()
            visible.value = true
            ResumeEffectResult(scope, visible, 6)
        }
        15 -> {
            val placementLoader = captured as TaskScope
            val observer = extra as ScreenController
            p as DisposableScope
            // As in branch 1, the scope is only type-checked and the two captured values go to
            // DisposableResult.
            DisposableResult(5, placementLoader, observer)
        }
        16 -> {
            val screenTracer = captured as AnalyticsService
            val route = extra as GenreActivity
            val genre = p as Genre
            // The genre code feeds both the tab title and an event parameter; the sub-category
            // screen is then started from the captured activity.
            val title = SettingTabGenreSub(genre.code)
            screenTracer.send(
                EventTransition(
                    GenreScreenName, title, null, GenreTap, null, genre.code, null, null, null, null, null,
                    UserAction.Click, null, 14292
                )
            )
            route.startActivity(GenreSubCategoryActivity.createIntent(route, genre, false))
            Unit
        }
        17 -> {
            val delegate = captured as SwitchDialogFragment
            val screen = extra as AnyScreenName
            // The new switch value is ignored; only the fact of the toggle is logged.
            p as Boolean
            delegate.analyticsService.send(
                ToggleEvent(screen, SettingSwitch, null, null, null, null, null, null, null, 1020)
            )
            Unit
        }
        18 -> {
            val onDispose = captured as Function0<*>
            val fragment = extra as SwitchDialogFragment
            p as DisposableScope
            DisposableResult(7, onDispose, fragment)
        }
        19 -> {
            val keyboardController = captured as KeyboardController?
            val focusManager = extra as FocusManager
            p as KeyboardActionScope
            // A null controller skips hiding the keyboard, but focus still moves; both casts
            // require the concrete implementations.
            if (keyboardController != null) {
                (keyboardController as KeyboardControllerImpl).hide()
            }
            (focusManager as FocusOwner).moveFocus(8, false, true)
            Unit
        }
        20 -> {
            val service2 = captured as ProcessedTabsDialogFragment
            val call = extra as ScreenName?
            p as Boolean
            val analyticsService = service2.analyticsService
            analyticsService.send(
                ToggleEvent(call ?: DefaultScreenName, TabSwitch, null, null, null, null, null, null, null, 1020)
            )
            Unit
        }
        21 -> {
            val launcher = captured as TaskScope
            val responseConsumer = extra as ResultViewModel
            p as LauncherResult
            // The launcher result is not inspected; any result starts ResultTask in the captured
            // scope.
            Launcher.launch(
                launcher,
                null,
                null,
                ResultTask(responseConsumer, null, 1),
                3
            )
            Unit
        }
        22 -> {
            val match = p as MatchResult
            val startPlace = captured as IntHolder
            val endPlace = extra as IntHolder
            // The start keeps the first match's start, with -1 meaning unset, and the end moves
            // just past each match: matches 3..5 then 9..10 give start 3, end 11. Every match
            // yields an empty string.
            if (startPlace.value == -1) {
                startPlace.value = match.range.first
            }
            endPlace.value = match.range.last + 1
            ""
        }
        23 -> {
            val handler = captured as HandlerContext
            val job = extra as PendingRunnable
            // The throwable, null or not, is ignored; the pending runnable is removed from the
            // main handler either way.
            p as Throwable?
            handler.mainHandler.removeCallbacks(job)
            Unit
        }
        24 -> {
            val bus = captured as PreferenceStore
            val payload = extra as String
            val ds = p as MutablePreferences
            // The value is set before onSaved receives the preferences; this branch returns null,
            // not Unit.
            ds.set(PreferenceStore.VALUE_KEY, payload)
            bus.onSaved(ds, payload)
            null
        }
        25 -> {
            val service = captured as AnalyticsService
            val focusState = extra as StateReader
            val percentage = p as Int
            // The screen name is read from the state at send time and may be null.
            val defaultDir = focusState.value as ScreenName?
            service.send(IndexEvent(defaultDir, percentage, null, null, 252))
            Unit
        }
        26 -> {
            val manager = captured as NewsListViewModel
            val ctx = extra as Context
            val adItem = p as AdsItem
            Launcher.launch(
                ViewModelScopes.scopeOf(manager),
                null,
                null,
                ListAdTask(manager, ctx, adItem, null, 19),
                3
            )
            Unit
        }
        27 -> {
            val manager = captured as NewsListViewModel
            val ref = extra as StateReader
            val adData = p as TimelineItem
            val screen = ref.value as ScreenName
            // Navigator, item and screen are forwarded only while isLoading is false; items
            // arriving during loading are dropped.
            if (!(manager.isLoading.value as Boolean)) {
                com.bumptech.glide.c_2.Z(manager.navigator, adData, screen, null, null, 12)
            }
            Unit
        }
        28 -> {
            val qConverter = captured as OverlayState
            val response = extra as OverlayEntry
            p as DisposableScope
            // The entry is added and the overlay made visible as the effect starts; the result
            // carries both.
            qConverter.entries.add(response)
            qConverter.visible.value = true
            DisposableResult(11, qConverter, response)
        }
        else -> {
            val scope = captured as TaskScope
            val placementLoader = extra as OverlayObserver
            p as DisposableScope
            // ObserveTask starts in the captured scope with StartMode.UNDISPATCHED, and the branch
            // returns an EmptyEffectResult rather than a DisposableResult.
            Launcher.launch(
                scope,
                null,
                StartMode.UNDISPATCHED,
                ObserveTask(placementLoader, null),
                1
            )
            EmptyEffectResult()
        }
    }
}
