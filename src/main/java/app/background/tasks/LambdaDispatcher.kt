/*
 * A single two-argument function object that runs one of many unrelated behaviours, chosen by the
 * caseIndex fixed at construction. Each case casts the bound receiver held by LambdaBase to the
 * type that case needs. The cases fall into groups: focus-change handlers that pin or release a
 * node handle and emit focus interactions; item-click handlers that open an item directly or
 * launch a block in a view model's scope; DateGroup ordering predicates; analytics senders; a
 * browser launch; a serialization check; and a pager state save. Any caseIndex outside 0 to 19
 * falls into the history branch.
 */
package app.background.tasks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import article.ArticleViewModel
import articleactions.ArticleItemBlock
import browser.BrowserLauncher
import bridge.SuspendCalls
import callbacks.ItemLaunchBlock
import callbacks.NodeLaunchBlock
import callbacks.ObservedBlock
import category.CategoryViewModel
import clicks.ItemClickBlock
import clips.ClipListViewModel
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.PrimaryTabScreen
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SecondaryTabScreen
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import comparison.OrderComparator
import comparison.OrderingDefaults
import comparison.OrderingRule
import content.ContentItem
import continuation.ResumeHandle
import dates.DateGroup
import events.PageImpressionEvent
import focus.FocusStatus
import focus.FocusStatusValue
import functions.LambdaBase
import functions.ValueHolder
import history.HistoryViewModel
import home.HomeFeedViewModel
import interaction.FocusGained
import interaction.FocusLost
import json.ElementMarker
import kotlinx.serialization.descriptors.SerialDescriptor
import launching.CoroutineLauncher
import lifecycle.ViewModelScopes
import logs.LogHolder
import node.NodeOps
import observers.NodeReadBlock
import opener.ItemOpener
import opening.ItemOpenBlock
import pager.PagerViewModel
import pinnable.PinnableNode
import pinning.PinHandle
import positions.ContentPosition
import positions.FirstTabPosition
import positions.PrimaryPagePosition
import positions.SecondTabPosition
import positions.SecondaryPagePosition
import app.ranking.ui.RankingViewModel
import runner.BlockRunner
import search.SearchResultViewModel
import tab.TabType
import tabs.TabsViewModel
import topic.TopicFeedViewModel
import tracking.EventTracker

/**
 * The constructor passes every argument except caseIndex to LambdaBase in a different order
 * (arity, flags, ownerClass, receiver, name, signature). Only caseIndex decides which branch
 * invoke takes.
 */
class LambdaDispatcher(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : LambdaBase(arity, flags, ownerClass, receiver, name, signature), Function2<Any?, Any?, Any?> {

    /**
     * Every branch casts p1, p2 and the receiver before using them, so an argument of the wrong
     * type fails with a ClassCastException at the cast. Branches that only cause side effects
     * return Unit. The ordering and serialization branches return a Boolean, and the runner
     * branches return whatever their call returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 reacts to a focus transition on a ConfigStore. Nothing happens unless the
                // node is attached and hasFocus actually differs between the old and new status,
                // so a repeated report of the same state is ignored.
                val oldEntry = p1 as FocusStatus
                val newEntry = p2 as FocusStatus
                val controller = this.receiver as ConfigStore
                if (controller.isAttached) {
                    val isEnabled: Boolean = (newEntry as FocusStatusValue).hasFocus()
                    val oldSetting: Boolean = (oldEntry as FocusStatusValue).hasFocus()
                    if (isEnabled != oldSetting) {
                        // The optional focus callback gets the new focus value first, before any
                        // pinning, position or interaction work happens.
                        controller.onFocusChanged?.invoke(isEnabled)
                        if (isEnabled) {
                            // On gaining focus, a NodeLaunchBlock is launched in the controller's
                            // scope. The observe call then fills the ValueHolder, and the handle
                            // read back is pinned and stored in pinnedHandle so that the loss
                            // branch can release it later.
                            CoroutineLauncher.launch(
                                controller.coroutineScope(), null, null,
                                NodeLaunchBlock(controller, null, 6),
                                3
                            )
                            val result = ValueHolder(0)
                            NodeOps.observe(
                                controller,
                                ObservedBlock(7, result, controller)
                            )
                            // The value is whatever the observed block left in the holder. A null
                            // handle pins nothing and clears pinnedHandle.
                            val handle = result.value as PinHandle?
                            handle?.pin()
                            controller.pinnedHandle = handle
                            val talkBackPlayer = controller.coordinator
                            // On gaining focus, the position is refreshed only when a coordinator
                            // exists and its tail is attached. The loss branch refreshes it
                            // unconditionally.
                            if (talkBackPlayer != null && talkBackPlayer.tail().isAttached) {
                                controller.refreshPosition()
                            }
                        } else {
                            // The stored handle is released before the field is cleared. Clearing
                            // it without release would leave the handle pinned after focus is
                            // gone.
                            controller.pinnedHandle?.release()
                            controller.pinnedHandle = null
                            controller.refreshPosition()
                        }
                        // Semantics are invalidated after a change in either direction, so they
                        // reflect the new focus value.
                        NodeOps.invalidateSemantics(controller)
                        val player = controller.interactionSource
                        if (player != null) {
                            if (isEnabled) {
                                // Any FocusGained still recorded is first closed with a matching
                                // FocusLost, and only then is a fresh FocusGained emitted and
                                // stored. This way the interaction source never holds two open
                                // focus interactions from this node.
                                controller.focusInteraction?.let { listener ->
                                    controller.emitInteraction(player, FocusLost(listener))
                                    controller.focusInteraction = null
                                }
                                val newListener = FocusGained()
                                controller.emitInteraction(player, newListener)
                                controller.focusInteraction = newListener
                            } else {
                                // On loss, a FocusLost is emitted only if a FocusGained was
                                // recorded. The field is then cleared, so a second loss emits
                                // nothing.
                                val listener = controller.focusInteraction
                                if (listener != null) {
                                    val playerJavaCompat = player
                                    controller.emitInteraction(playerJavaCompat, FocusLost(listener))
                                    controller.focusInteraction = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val context = p1 as Context
                // Case 1 forwards the context and item to ItemOpener.open and returns Unit; case
                // 16 is identical.
                val localeCode = p2 as ContentItem
                val process = this.receiver as ItemOpener
                process.open(context, localeCode)
                return Unit
            }
            2 -> {
                val dateGroup = p1 as DateGroup
                val nextDateGroup = p2 as DateGroup
                this.receiver as OrderingRule
                // Case 2 casts its receiver but does not use it; the comparison goes through the
                // shared default comparator instead.
                val comparator = OrderingDefaults.comparator
                // strictly before: at-or-before one way but not the other
                val isSameNext = comparator.isAtOrBefore(dateGroup, nextDateGroup)
                // Tracing it: if a is at-or-before b but b is not at-or-before a, the result is
                // true. For equal groups both checks pass, so the result is false. For a after b,
                // the first check fails and the result is false.
                val isLessThanNext = isSameNext && !comparator.isAtOrBefore(nextDateGroup, dateGroup)
                return isLessThanNext
            }
            3 -> {
                val dateGroup1 = p1 as DateGroup
                val dateGroup2 = p2 as DateGroup
                val comparator = this.receiver as OrderComparator
                // Case 3 asks the same question through the receiver's own comparator rather than
                // the defaults.
                return comparator.isBefore(dateGroup1, dateGroup2)
            }
            4 -> {
                val context = p1 as Function1<*, *>
                val fragmentFactory = p2 as ResumeHandle
                val fragmentFactoryProvider = this.receiver as BlockRunner
                // Cases 4 and 5 are identical. Each forwards the function and the resume handle,
                // together with the BlockRunner receiver, to SuspendCalls.runWith, and returns
                // that call's result unchanged instead of Unit.
                return SuspendCalls.runWith(fragmentFactoryProvider, context, fragmentFactory)
            }
            5 -> {
                val context = p1 as Function1<*, *>
                val fragmentFactory = p2 as ResumeHandle
                val fragmentFactoryProvider = this.receiver as BlockRunner
                return SuspendCalls.runWith(fragmentFactoryProvider, context, fragmentFactory)
            }
            6 -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val receiver = this.receiver as HomeFeedViewModel
                // Case 6 does not open the item here. It launches an ItemLaunchBlock in the home
                // feed view model's scope, and that block carries the receiver, context and item.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(receiver), null, null,
                    ItemLaunchBlock(receiver, context, localeCode, null, 24),
                    3
                )
                return Unit
            }
            7 -> {
                val context = p1 as Context
                val url = p2 as String
                // The BrowserLauncher receiver is only cast. The activity is started from the
                // context passed as p1.
                this.receiver as BrowserLauncher
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is
                        // not an Activity, such as an application context. Without the flag,
                        // Android rejects that start.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return Unit
            }
            8 -> {
                val parentDescriptor = p1 as SerialDescriptor
                val elementIndex = (p2 as Number).toInt()
                val encoder = this.receiver as ElementMarker
                // Case 8 yields true only for a required element whose descriptor is nullable. An
                // optional nullable element gives false, and a required non-null element gives
                // false. The result is both stored on the ElementMarker and returned.
                val isOptional = parentDescriptor.isElementOptional(elementIndex)
                val isComplex = !isOptional && parentDescriptor.getElementDescriptor(elementIndex).isNullable
                encoder.markedNullable = isComplex
                return isComplex
            }
            9 -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val receiver = this.receiver as ArticleViewModel
                // The item actions and the article id are read from the view model at invoke time
                // and passed into the block, rather than being read later inside it.
                val actionFactory = receiver.itemActions
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(receiver), null, null,
                    ArticleItemBlock(actionFactory, context, receiver.articleId, localeCode, null, 6),
                    3
                )
                return Unit
            }
            10 -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val receiver = this.receiver as TopicFeedViewModel
                // Cases 10 and 13 launch an ItemClickBlock with different receivers and trailing
                // integers. Cases 14, 15, 19 and the else branch launch an ItemOpenBlock in the
                // same way.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(receiver), null, null,
                    ItemClickBlock(receiver, context, localeCode, null, 15),
                    3
                )
                return Unit
            }
            11 -> {
                val previousSelection = p1 as TabType
                val nextSelection = p2 as TabType
                val receiver = this.receiver as TabsViewModel
                val tracker = receiver.analytics.tracker as EventTracker
                // Case 11 maps each TabType by ordinal to a screen name, for both the tab left and
                // the tab entered, and to a content position for the tab entered. Only ordinals 0
                // and 1 are mapped; any other ordinal throws NoWhenBranchMatchedException before
                // anything is sent.
                val previousOption: ScreenName = when (previousSelection.ordinal) {
                    0 -> PrimaryTabScreen
                    1 -> SecondaryTabScreen
                    else -> throw NoWhenBranchMatchedException()
                }
                val currentOption: ScreenName = when (nextSelection.ordinal) {
                    0 -> PrimaryTabScreen
                    1 -> SecondaryTabScreen
                    else -> throw NoWhenBranchMatchedException()
                }
                val nextResourceId: ContentPosition = when (nextSelection.ordinal) {
                    0 -> FirstTabPosition
                    1 -> SecondTabPosition
                    else -> throw NoWhenBranchMatchedException()
                }
                // A single click transition is built with its other optional fields null and sent
                // through the tracker's dispatcher. The tracker cast fails if analytics holds some
                // other type.
                val transition = EventTransition(
                    previousOption, currentOption, null, nextResourceId,
                    null, null, null, null, null, null, null,
                    UserAction.Click, null, 14324
                )
                tracker.dispatcher.send(transition)
                return Unit
            }
            12 -> {
                val itemCount = p1 as Number
                val useNavRailTrigger = p2 as Boolean
                val receiver = this.receiver as TabsViewModel
                val tracker = receiver.analytics.tracker as EventTracker
                // ten items per page, last page may be partial
                val pageCount = (itemCount.toInt() + 9) / 10
                val pageIndices = 0 until pageCount
                pageIndices.forEach { pageIndex ->
                    val displayPageNumber = pageIndex + 1
                    // The flag selects both the position type and the screen name, so every event
                    // from one call refers to the same tab.
                    val nextResourceId: ContentPosition = if (useNavRailTrigger)
                        PrimaryPagePosition(displayPageNumber, 1)
                    else
                        SecondaryPagePosition(displayPageNumber, 1)
                    val previousOption: ScreenName = if (useNavRailTrigger)
                        PrimaryTabScreen
                    else
                        SecondaryTabScreen
                    tracker.dispatcher.send(
                        PageImpressionEvent(
                            previousOption, nextResourceId,
                            null, null, null, null, null, null, null,
                            1020
                        )
                    )
                }
                return Unit
            }
            13 -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val receiver = this.receiver as RankingViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(receiver), null, null,
                    ItemClickBlock(receiver, context, localeCode, null, 23),
                    3
                )
                return Unit
            }
            14 -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val receiver = this.receiver as SearchResultViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(receiver), null, null,
                    ItemOpenBlock(receiver, context, localeCode, null, 5),
                    3
                )
                return Unit
            }
            15 -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val receiver = this.receiver as CategoryViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(receiver), null, null,
                    ItemOpenBlock(receiver, context, localeCode, null, 6),
                    3
                )
                return Unit
            }
            16 -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val process = this.receiver as ItemOpener
                process.open(context, localeCode)
                return Unit
            }
            17 -> {
                val tabName = p1 as String
                val pageIndex = p2 as Number
                val presenter = this.receiver as PagerViewModel
                // Case 17 logs through the shared tree, then writes the tab name and the page
                // index, converted to Int, into the pager view model's state handle.
                LogHolder.tree.log()
                val preferences = presenter.stateHandle
                preferences.put(tabName, "extra_current_tab_name")
                preferences.put(pageIndex.toInt(), "extra_current_page")
                return Unit
            }
            18 -> {
                val oldEntry = p1 as FocusStatus
                val newEntry = p2 as FocusStatus
                // Case 18 is case 0 reduced to pinning. Under the same attached and changed-focus
                // checks, it pins a handle read through a NodeReadBlock on gain and releases it on
                // loss. It has no callback, position refresh, semantics invalidation or
                // interaction events.
                val controller = this.receiver as PinnableNode
                if (controller.isAttached) {
                    val isEnabled: Boolean = (newEntry as FocusStatusValue).hasFocus()
                    val oldSetting: Boolean = (oldEntry as FocusStatusValue).hasFocus()
                    if (isEnabled != oldSetting) {
                        if (isEnabled) {
                            val result = ValueHolder(0)
                            NodeOps.observe(
                                controller,
                                NodeReadBlock(18, result, controller)
                            )
                            val handle = result.value as PinHandle?
                            handle?.pin()
                            controller.pinnedHandle = handle
                        } else {
                            controller.pinnedHandle?.release()
                            controller.pinnedHandle = null
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val receiver = this.receiver as ClipListViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(receiver), null, null,
                    ItemOpenBlock(receiver, context, localeCode, null, 19),
                    3
                )
                return Unit
            }
            else -> {
                val context = p1 as Context
                val localeCode = p2 as ContentItem
                val receiver = this.receiver as HistoryViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(receiver), null, null,
                    ItemOpenBlock(receiver, context, localeCode, null, 26),
                    3
                )
                return Unit
            }
        }
    }
}
