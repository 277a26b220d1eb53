/*
 * Routes one argument to one of about thirty handlers, chosen by the caseId fixed at construction,
 * and casts the bound receiver to whatever type that branch expects. Most branches forward the
 * argument to a receiver method, post it to a screen stream, or launch a coroutine job in the
 * receiver's scope. A few compute their result inline: overscroll damping, mapping a help-page URL
 * to analytics parameters, and turning a hardware key event into a text edit. Receiver and
 * argument types must match the caseId, because each branch uses a plain `as` cast and a
 * mismatched non-null value throws ClassCastException.
 */
package app.dispatch

import accounts.AccountRequest
import android.view.KeyCharacterMap
import appearance.AppearanceViewModel
import article.ArticleViewModel
import articlejobs.ArticleJob
import bringintoview.ResponderKeys
import bringintoview.ViewResponder
import com.ixvano.android.dmenunews.analytics.parameter.MyPageFavorite
import com.ixvano.android.dmenunews.analytics.parameter.MyPageHistory
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingHowToUse
import com.ixvano.android.dmenunews.analytics.parameter.SettingHowToUseDarkMode
import com.ixvano.android.dmenunews.analytics.parameter.SettingHowToUseFont
import com.ixvano.android.dmenunews.analytics.parameter.SettingHowToUsePush
import com.ixvano.android.dmenunews.analytics.parameter.SettingHowToUseRegion
import com.ixvano.android.dmenunews.analytics.parameter.SettingHowToUseTab
import com.ixvano.android.dmenunews.analytics.parameter.SettingHowToUseWidget
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.WebPageScreen
import continuations.SuspendContinuation
import coroutines.CoroutineLauncher
import coroutines.FailureHandler
import database.TableObserver
import database.TableObserverRegistry
import dispatchers.IoScheduler
import editing.EditBuffer
import editing.KeyCommandAction
import editing.ScrollRequestJob
import events.ClickEvent
import ads.source.types.TimelineItem
import feedjobs.FeedItemJob
import fontjobs.FontSizeJob
import fontsettings.FontSettingsViewModel
import functions.BooleanBox
import functions.FunctionReferenceBase
import geometry.PointerOffset
import gestures.UserInteraction
import interactions.InteractionJob
import interactions.InteractionNode
import intrinsics.CoroutineState
import keyinput.KeyInputHandler
import keys.KeyEventTypes
import keys.KeyEventWrapper
import app.lifecycle.ViewModelScopeUtils
import logging.LogTree
import app.media.ui.MediaDetailViewModel
import mylist.MyListViewModel
import app.mainscreen.RenderMarker
import nodes.NodeLookup
import overscroll.OverscrollState
import app.account.ArticleFontSize
import app.account.ThemeMode
import ranking.RankingViewModel
import screens.ScreenJob
import screens.ScreenViewModel
import scrolling.BoundsProvider
import scrolling.ScrollIntoViewNode
import search.SearchKeyword
import searchscreen.SearchJob
import searchscreen.SearchViewModel
import sessionevents.SessionEvent
import sessions.SessionHandler
import sessions.SessionRequest
import settingsjobs.SettingsJob
import app.flow2.ScopedSuspendLambda
import app.article.storage.MyListTab
import text.TextRanges
import textcommands.CommitText
import textcommands.TextValue
import textfield.TextFieldController
import topics.TopicsJob
import topics.TopicsViewModel
import trackers.EventTracker
import tracking.AnalyticsEvent
import app.screen.HowToUseDarkTheme
import app.screen.HowToUseFontSize
import app.screen.HowToUseNotification
import app.screen.HowToUseRegionNews
import app.screen.HowToUseTab
import app.screen.HowToUseWidget
import app.screen.TabFavorite
import app.screen.TabHistory
import webview.WebViewController
import app.webview.WebViewEvent
import java.util.Objects
import kotlin.math.abs

// Bound function reference that dispatches on caseId to one of several targets.
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int,
) : FunctionReferenceBase(arity, flags, ownerClass, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * The result type depends on the branch: Float for case 5, Boolean for cases 7 and 18, a Pair
     * for case 8, and either the suspension marker or Unit for case 23. Cases 0, 1 and 3 return
     * whatever their call or constructor yields. Every other shown branch returns Unit.
     */
    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> (receiver as Credentials).resolve(p0 as AccountRequest)
            // Returns a newly built CredentialsJob object to the caller rather than Unit.
            1 -> CredentialsJob(receiver as Credentials, p0 as SessionRequest)
            2 -> {
                val bool = p0 as Boolean
                val viewModel = receiver as InteractionNode
                val interactions = viewModel.activeInteractions
                // When the node is activated (true), only onActivated runs. When it is
                // deactivated, a job is launched for each stored interaction and for the current
                // one, and only then are the table and the current value reset.
                if (bool) {
                    viewModel.onActivated()
                } else {
                    if (viewModel.interactionSource != null) {
                        val values = interactions.values
                        val metadata = interactions.metadata
                        // The metadata is read as longs that each pack eight one-byte slot
                        // markers. lastGroup is the index of the final long to visit, and a
                        // negative value means there is nothing to scan. For example, a metadata
                        // size of 3 gives lastGroup 1, so groups 0 and 1 are scanned.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Each metadata byte below 0x80 marks an occupied slot of the table.
                                if (slots.inv() shl 7 and slots and -9187201950435737472L != -9187201950435737472L) {
                                    // This yields 8 for every group before lastGroup and 7 for
                                    // lastGroup itself. Trace with lastGroup 1: group 0 gives
                                    // (0-1).inv()=0, so the count is 8; group 1 gives 0.inv()=-1,
                                    // ushr 31 is 1, so the count is 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // The low byte is tested and then shifted out, so slot
                                        // tracks the byte position. The value index is
                                        // group*8+slot; for example, group 2, slot 3 reads
                                        // values[19].
                                        if ((slots and 0xffL) < 128L) {
                                            val interaction = values[(group shl 3) + slot] as UserInteraction
                                            CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, InteractionJob(viewModel, interaction, null, 0), 3)
                                        }
                                        slots = slots shr 8
                                    }
                                    // A short count happens only on lastGroup, so the scan stops
                                    // after that group.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // The in-progress interaction, if there is one, gets its own job after the
                        // stored ones, built with 1 instead of 0 as its last argument.
                        val current = viewModel.currentInteraction
                        if (current != null) {
                            CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, InteractionJob(viewModel, current, null, 1), 3)
                        }
                    }
                    // This reset runs even when interactionSource is null and no jobs were
                    // launched, so a deactivated node keeps no interactions in either case.
                    interactions.clear()
                    viewModel.currentInteraction = null
                    viewModel.onDeactivated()
                }
                Unit
            }
            3 -> (receiver as SessionHandler).handle(p0 as SessionEvent)
            4 -> {
                p0 as Set<*>
                val service = receiver as TableObserverRegistry
                // The observer list is copied while the lock is held and notified after it is
                // released. Callbacks therefore run without the registry lock, and changes to the
                // registry during notification do not affect the copy being iterated.
                val lock = service.lock
                lock.lock()
                val observers = try {
                    service.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                val iterator = observers.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as TableObserver).notifyByTableIds(p0 as Set<Int>)
                }
                Unit
            }
            5 -> {
                // Case 5 consumes a drag delta. rawOffset accumulates it but is floored at zero,
                // and the part actually applied is returned. For example, prev 10 and dy -25 give
                // a new offset of 0 and a return of -10.
                val dy = (p0 as Number).toFloat()
                val recyclerViewHelper = receiver as OverscrollState

                // A frozen state consumes nothing and leaves both offsets unchanged.
                if (recyclerViewHelper.isFrozen()) {
                    0.0f
                } else {
                    val prevOffset = recyclerViewHelper.rawOffset.get()
                    val deltaY = dy

                    var newOffset = prevOffset + deltaY
                    if (newOffset < 0.0f) {
                        newOffset = 0.0f
                    }

                    val realDeltaY = newOffset - prevOffset
                    recyclerViewHelper.rawOffset.set(newOffset)

                    // Up to the threshold, the visual offset follows pullDistance exactly. Beyond
                    // it, rate = |pull/threshold| - 1 is clamped to [0, 2] and damped to rate -
                    // rate²/4. With threshold 100 and pull 200, rate 1 becomes 0.75, giving a
                    // visual offset of 175. Any pull of 300 or more caps the visual offset at 200,
                    // twice the threshold.
                    val offsetLeft = if (recyclerViewHelper.pullDistance() <= recyclerViewHelper.threshold.get()) {
                        recyclerViewHelper.pullDistance()
                    } else {
                        val scrollRate = abs(recyclerViewHelper.pullDistance() / recyclerViewHelper.threshold.get()) - 1.0f
                        var clampedRate = if (scrollRate < 0.0f) 0.0f else scrollRate
                        if (clampedRate > 2.0f) clampedRate = 2.0f
                        val scrollConstant = 0.25f
                        val elapsedScrollRate = clampedRate - (clampedRate * clampedRate * scrollConstant)
                        recyclerViewHelper.threshold.get() + elapsedScrollRate * recyclerViewHelper.threshold.get()
                    }

                    recyclerViewHelper.visualOffset.set(offsetLeft)

                    realDeltaY
                }
            }
            6 -> {
                (receiver as WebViewController).onEvent(p0 as WebViewEvent)
                Unit
            }
            7 -> {
                // A null URL yields false instead of throwing.
                val url = p0 as String?
                val client = receiver as WebViewController
                url?.contains(client.pageName) ?: false
            }
            8 -> {
                // Each help topic matches both a light file name and its "-dark" variant, built
                // from the controller's pageName. The dark-mode topic itself uses "_dark", so its
                // dark variant is "_dark-dark". Any other URL maps to WebPageScreen with no event.
                val url = p0 as String
                val client = receiver as WebViewController
                val page = client.pageName
                when (url) {
                    "$page.html", "$page-dark.html" -> Pair(SettingHowToUse, null)
                    "${page}_font.html", "${page}_font-dark.html" -> Pair(SettingHowToUseFont, HowToUseFontSize)
                    "${page}_area.html", "${page}_area-dark.html" -> Pair(SettingHowToUseRegion, HowToUseRegionNews)
                    "${page}_tab.html", "${page}_tab-dark.html" -> Pair(SettingHowToUseTab, HowToUseTab)
                    "${page}_push.html", "${page}_push-dark.html" -> Pair(SettingHowToUsePush, HowToUseNotification)
                    "${page}_widget.html", "${page}_widget-dark.html" -> Pair(SettingHowToUseWidget, HowToUseWidget)
                    "${page}_dark.html", "${page}_dark-dark.html" -> Pair(SettingHowToUseDarkMode, HowToUseDarkTheme)
                    else -> Pair(WebPageScreen, null)
                }
            }
            9 -> {
                val viewModel = receiver as ScreenViewModel
                // The screen is posted to viewedScreens before the ScreenJob is launched in the
                // view-model scope.
                viewModel.viewedScreens.post(p0 as ScreenName)
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, ScreenJob(viewModel, null, 2), 3)
                Unit
            }
            10 -> {
                (receiver as ScreenViewModel).leftScreens.post(p0 as ScreenName)
                Unit
            }
            11 -> {
                (receiver as ScreenViewModel).resumedScreens.post(p0 as ScreenName)
                Unit
            }
            12 -> {
                val bool = p0 as Boolean
                val event = (receiver as ScreenViewModel).activeTabScreen
                // true selects MyPageFavorite and false selects MyPageHistory as the new active
                // tab screen.
                event.update(null, if (bool) MyPageFavorite else MyPageHistory)
                Unit
            }
            13 -> {
                (receiver as ScreenViewModel).tappedScreens.post(p0 as ScreenName)
                Unit
            }
            14 -> {
                val viewModel = receiver as ArticleViewModel
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, ArticleJob(viewModel, p0 as WebViewEvent, null, 28), 3)
                Unit
            }
            15 -> {
                val viewModel = receiver as MediaDetailViewModel
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, FeedItemJob(viewModel, p0 as TimelineItem, null, 11), 3)
                Unit
            }
            16 -> {
                (receiver as MyListViewModel).onAction(p0 as RenderMarker)
                Unit
            }
            17 -> {
                val contentType = p0 as MyListTab
                val client = receiver as MyListViewModel
                // Only ordinals 0 and 1 are handled; any other tab throws
                // NoWhenBranchMatchedException before anything is sent. Ordinal 0 yields
                // MyPageFavorite with TabFavorite.
                val screen = when (contentType.ordinal) {
                    0 -> MyPageFavorite
                    1 -> MyPageHistory
                    else -> throw NoWhenBranchMatchedException()
                }
                val tab: AnalyticsEvent = when (contentType.ordinal) {
                    0 -> TabFavorite
                    1 -> TabHistory
                    else -> throw NoWhenBranchMatchedException()
                }
                // The cast fails if the analytics tracker is not an EventTracker, so the click is
                // sent only through that type's sink.
                val tracker = client.analytics.tracker as EventTracker
                tracker.sink.send(ClickEvent(screen, tab, null, UserAction.Click, null, 44))
                Unit
            }
            18 -> {
                val keyEvent = (p0 as KeyEventWrapper).nativeEvent
                val nativeProvider = receiver as KeyInputHandler
                val typedValue = nativeProvider.composing
                val editable = nativeProvider.editable
                // Only key-down events (action 0) whose unicodeChar is not an ISO control
                // character can become typed text.
                val key: CommitText? = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = nativeProvider.deadKeys
                    val unicodeChar = keyEvent.unicodeChar
                    // A set sign bit is KeyCharacterMap's combining-accent flag. The accent is
                    // stored with the flag cleared and nothing is typed for this key.
                    val char: Int? = if (unicodeChar and Int.MIN_VALUE != 0) {
                        deadKeys.pendingDeadChar = unicodeChar and Int.MAX_VALUE
                        null
                    } else {
                        // A stored accent is consumed by the next key. If getDeadChar returns 0,
                        // the pair does not combine, so the plain character is typed and the
                        // accent is dropped.
                        val accent = deadKeys.pendingDeadChar
                        if (accent != null) {
                            deadKeys.pendingDeadChar = null
                            val deadKey = KeyCharacterMap.getDeadChar(accent, unicodeChar)
                            when (deadKey) {
                                0 -> unicodeChar
                                else -> deadKey
                            }
                        } else {
                            unicodeChar
                        }
                    }
                    // appendCodePoint turns a supplementary code point into a surrogate pair, so
                    // the committed string may be two chars long.
                    if (char != null) CommitText(StringBuilder().appendCodePoint(char).toString(), 1) else null
                } else {
                    null
                }
                when {
                    // A typed character on a non-editable field is reported as unhandled.
                    // Otherwise it is committed and the pending composing value is cleared.
                    key != null -> when {
                        !editable -> false
                        else -> {
                            nativeProvider.applyCommands(listOf(key))
                            typedValue.pending = null
                            true
                        }
                    }
                    // Keys that produce no text reach the shortcut mapping only when typeOf
                    // returns 2; all others return false.
                    KeyEventTypes.typeOf(keyEvent) != 2 -> false
                    else -> {
                        val shortcutsEvent = nativeProvider.keyMapping.commandFor(keyEvent)
                        when {
                            shortcutsEvent == null -> false
                            shortcutsEvent.requiresEditable && !editable -> false
                            else -> {
                                // The box is set to true before the command runs. KeyCommandAction
                                // receives it, and whatever it holds afterwards becomes the
                                // result.
                                val action = BooleanBox(0)
                                action.value = true
                                val implicitImmAction = KeyCommandAction(shortcutsEvent, nativeProvider, action, 27)
                                val value = nativeProvider.value
                                // The command edits a scratch EditBuffer built from the current
                                // value. onValueChange fires only if the text or the selection
                                // differs afterwards, so a command that changes nothing emits no
                                // new value.
                                val state = EditBuffer(value, nativeProvider.offsetMapping, nativeProvider.state.snapshot(), typedValue)
                                implicitImmAction.invoke(state)
                                val selectionChanged = !TextRanges.same(state.selection, value.selection)
                                if (selectionChanged || state.text != value.text) {
                                    nativeProvider.onValueChange.invoke(TextValue.copyWith(value, state.text, state.selection, 4))
                                }
                                // The session is marked dirty after any executed command, even one
                                // that changed nothing.
                                val session = nativeProvider.session
                                if (session != null) {
                                    session.dirty = true
                                }
                                action.value
                            }
                        }
                    }
                }
            }
            // Cases 19 and 20 share one handler.
            19, 20 -> {
                (receiver as qw.q_2).f(p0 as WebViewEvent)
                Unit
            }
            21 -> {
                val viewModel = receiver as RankingViewModel
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, FeedItemJob(viewModel, p0 as TimelineItem, null, 19), 3)
                Unit
            }
            22 -> {
                val viewModel = receiver as TopicsViewModel
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, FeedItemJob(viewModel, p0 as TimelineItem, null, 22), 3)
                Unit
            }
            23 -> {
                val continuation = p0 as SuspendContinuation
                val viewModel = receiver as TopicsViewModel
                // TopicsJob runs on the IO scheduler through a suspending call. If that call
                // suspends, the marker is returned so the caller suspends too; otherwise the job's
                // own result is discarded and Unit is returned.
                val result = CoroutineLauncher.withContext(IoScheduler.instance, TopicsJob(viewModel, null, 0), continuation)
                if (result != CoroutineState.COROUTINE_SUSPENDED) Unit else result
            }
            24 -> {
                // The scroll request is launched only when an ancestor registered under
                // ResponderKeys.key is found. Otherwise the offset is ignored.
                val deltaRequest = (p0 as PointerOffset).packedValue
                val client = receiver as ScrollIntoViewNode
                val responder = NodeLookup.findAncestor(client, ResponderKeys.key) as ViewResponder?
                if (responder != null) {
                    val bounds = BoundsProvider(client, deltaRequest)
                    CoroutineLauncher.launch(client.coroutineScope(), null, null, ScrollRequestJob(client, deltaRequest, responder, bounds, null), 3)
                }
                Unit
            }
            25 -> {
                // The cast checks only that p0 is a Function1, because parameter types are erased;
                // a wrongly typed function fails only when the editor calls it.
                @Suppress("UNCHECKED_CAST")
                (receiver as TextFieldController).editor.edit(p0 as Function1<Any?, Any?>)
                Unit
            }
            26 -> {
                val viewModel = receiver as AppearanceViewModel
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, SettingsJob(viewModel, p0 as ThemeMode, null, 14), 3)
                Unit
            }
            27 -> {
                val viewModel = receiver as FontSettingsViewModel
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, FontSizeJob(viewModel, p0 as ArticleFontSize, null, 10), 3)
                Unit
            }
            28 -> {
                (receiver as FailureHandler).onFailure(p0 as Throwable)
                Unit
            }
            else -> {
                // Every caseId not listed above, including negative values, lands here. This
                // branch expects a SearchKeyword.
                val errorSyncResult = p0 as SearchKeyword
                val analyticsViewModel = receiver as SearchViewModel
                Objects.toString(errorSyncResult)
                LogTree.debug(arrayOfNulls<Any>(0))
                // The SearchJob and the keyword coroutine are launched separately, one after the
                // other. This code does not wait for the first before starting the second.
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(analyticsViewModel), null, null, SearchJob(analyticsViewModel, null, 5), 3)
                val text = errorSyncResult.text
                val type = errorSyncResult.type
                CoroutineLauncher.launch(ViewModelScopeUtils.viewModelScope(analyticsViewModel), null, null, ScopedSuspendLambda(analyticsViewModel, text, type, null), 3)
                Unit
            }
        }
    }
}
