/*
 * Maps an integer id, fixed at construction, to one of many zero-argument actions run against the
 * bound receiver, so one reference class can serve many call sites. invoke casts the receiver to
 * the type the chosen branch expects, so a receiver of any other type fails with
 * ClassCastException. Most branches clear or post a model's state, hand a task to
 * ScopeFunctions.launch on the model's scope, or shut a database down. Three branches inspect only
 * the current thread, and branch 1 drains queued focus invalidations. Any id outside 0–28,
 * negatives included, falls through to the ListFilterModel branch.
 */
package app.background.tasks

import android.os.Looper
import back.BackDispatcher
import checks.Preconditions
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import coroutines.ScopeFunctions
import effects.EffectTask
import focus.FocusEventNode
import focus.FocusInvalidations
import focus.FocusStatus
import focus.FocusTarget
import forms.FormDetailModel
import forms.FormEditModel
import forms.FormListModel
import forms.FormModel
import java.io.Closeable
import lifecycle.ViewModelScopes
import lists.ListDetailViewModel
import lists.ListFilterModel
import lists.ListQueryViewModel
import lists.ListSearchModel
import lists.ListTask
import lists.ListViewModel
import listtasks.ListLoadTask
import listtasks.ListQueryTask
import modifiers.ModifierNode
import nodes.LayoutTreeNode
import nodes.NodeLookup
import nodes.TailNode
import pages.PageListViewModel
import pages.PageTask
import pages.PageViewModel
import panels.PanelModel
import pool.ConnectionPool
import references.BoundFunctionReference
import scheduling.IoScheduler
import screens.ScreenViewModel
import screentasks.ScreenTask
import sheets.SheetListModel
import sheets.SheetModel
import sqlite.OpenHelper
import storage.StorageDatabase
import toggles.ToggleModel
import views.ViewStateModel

/**
 * Bound function reference whose body is selected by [id1].
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id1: Int
) : BoundFunctionReference(arity, flags, owner, receiver, name, signature), () -> Any? {

    /**
     * Returns a Boolean for the thread checks 11–13, whatever FocusTarget.resolveFocus yields for
     * 0, and Unit for every other branch.
     */
    override fun invoke(): Any? {
        return when (id1) {
            0 -> FocusTarget.resolveFocus((receiver as FocusHost).target)
            // Processes the receiver's queued focus work: target nodes to refresh and event nodes
            // to notify. Whichever path runs, both queues are emptied and scheduled is reset at
            // the end, so a later invalidation can be queued again.
            1 -> {
                val invalidations = receiver as FocusInvalidations
                val targetNodes = invalidations.targetNodes
                val eventNodes = invalidations.eventNodes
                val controller = invalidations.owner
                val active = controller.activeTarget()
                // With no active target, the sweep below tells every queued event node that it is
                // Inactive.
                if (active == null) {
                    // Scan the set's metadata groups; a byte below 0x80 marks an occupied slot
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // lastGroup is metadata.size - 2; an array shorter than 2 leaves it negative
                    // and the scan is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last one.
                                // With lastGroup 3 and group 1, (1 - 3).inv() is 1 and ushr 31
                                // gives 0, so 8; with group 3, (0).inv() is -1 and ushr 31 gives
                                // 1, so 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // The low byte of slots belongs to the current slot; shifting
                                    // right by 8 after each slot brings the next slot's byte down.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                // Only the last group has fewer than 8 slots, so a short group
                                // ends the scan.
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
                } else if (active.isAttached) {
                    // This branch runs only for an attached active target; for a detached one, no
                    // event node is notified, yet both queues are still cleared below. A queued
                    // active target is refreshed first.
                    if (targetNodes.contains(active)) {
                        active.refreshFocus()
                    }
                    // The state is read after the refresh, so notified nodes receive the refreshed
                    // value.
                    val state = active.focusState()
                    if (!active.node.isAttached) {
                        Preconditions.fail("visitAncestors called on an unattached node")
                    }
                    // The walk starts at the active target's own node and climbs through parent
                    // nodes, then through parent layout nodes.
                    var node: ModifierNode? = active.node
                    var layoutNode: LayoutTreeNode? = NodeLookup.layoutNodeOf(active)
                    // Counts nodes carrying kind bit 0x400 seen so far on the way up.
                    var activeCount = 0
                    // Walk up through the ancestors, informing pending event nodes of the new state
                    while (layoutNode != null) {
                        // A layout node is scanned node by node only if its aggregate kinds
                        // include a bit of 0x1400; otherwise its whole chain is skipped.
                        if (((layoutNode.chain.head as ModifierNode).aggregateKinds and 0x1400) != 0) {
                            while (node != null) {
                                val kinds = node.kinds
                                if ((kinds and 0x1400) != 0) {
                                    if ((kinds and 0x400) != 0) {
                                        activeCount++
                                    }
                                    if (node is FocusEventNode && eventNodes.contains(node)) {
                                        // Nodes reached while the count is at most 1 get the
                                        // target's own state, and farther ones get ActiveParent.
                                        // For example, once two nodes with bit 0x400 have been
                                        // passed, every later notified node gets ActiveParent.
                                        if (activeCount <= 1) {
                                            node.onFocusEvent(state)
                                        } else {
                                            node.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Removing the notified node keeps it out of the Inactive
                                        // sweep below, so no node is told two states.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parentNode()
                        // Climbing continues from the tail of the parent layout node's chain; a
                        // null parent ends the walk.
                        node = layoutNode?.chain?.tail as TailNode?
                    }
                    // Event nodes not reached above become inactive
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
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
                }
                // Focus is cleared if no target remains active or the root target reports Inactive
                // after the events were sent.
                if (controller.activeTarget() == null || controller.rootTarget.focusState() == FocusStatus.Inactive) {
                    controller.clearFocus()
                }
                // The queues are cleared only after all notifications, since the loops above read
                // eventNodes.
                targetNodes.clear()
                eventNodes.clear()
                invalidations.scheduled = false
                Unit
            }
            2 -> {
                val model = receiver as ScreenViewModel
                val scope = ViewModelScopes.scopeOf(model)
                // The model's scope, IoScheduler.instance and a ScreenTask built from the model
                // are passed to launch.
                ScopeFunctions.launch(scope, IoScheduler.instance, null, ScreenTask(model, null, 2), 2)
                Unit
            }
            3 -> {
                // Shuts the database down in this order: cancel its coroutine scope, stop
                // tracking, close the connection pool, then close the open helper. A null helper
                // is skipped.
                val database = receiver as StorageDatabase
                ScopeFunctions.cancel(database.coroutineScope, null)
                database.stopTracking()
                val manager = database.connectionManager
                (manager.connectionPool as ConnectionPool).close()
                val helper: Closeable? = manager.openHelper as OpenHelper?
                helper?.close()
                Unit
            }
            4 -> {
                val model = receiver as PageViewModel
                // Passes null instead of a scheduler, unlike branches 2 and 5.
                ScopeFunctions.launch(ViewModelScopes.scopeOf(model), null, null, PageTask(model, null, 3), 3)
                Unit
            }
            5 -> {
                val model = receiver as PageListViewModel
                val scope = ViewModelScopes.scopeOf(model)
                ScopeFunctions.launch(scope, IoScheduler.instance, null, EffectTask(model, null, 12), 2)
                Unit
            }
            6 -> {
                (receiver as BackDispatcher).dispatchBack()
                Unit
            }
            7 -> {
                (receiver as BackDispatcher).dispatchBack()
                Unit
            }
            8 -> {
                (receiver as PanelModel).state.setValue(null)
                Unit
            }
            9 -> {
                (receiver as SheetModel).state.setValue(null)
                Unit
            }
            10 -> {
                (receiver as SheetListModel).state.setValue(null)
                Unit
            }
            // Ids 11 and 12 report whether the calling thread's name starts with the given prefix,
            // and id 13 is true only off the main thread. None of the three reads the receiver.
            11 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
            12 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            13 -> !Looper.getMainLooper().isCurrentThread
            14 -> {
                (receiver as WebViewActivity).finish()
                Unit
            }
            15 -> {
                (receiver as ViewStateModel).flag.update(null, false)
                Unit
            }
            16 -> {
                (receiver as FormModel).state.setValue(null)
                Unit
            }
            17 -> {
                (receiver as FormListModel).state.setValue(null)
                Unit
            }
            18 -> {
                (receiver as FormDetailModel).callback.run()
                Unit
            }
            19 -> {
                (receiver as FormDetailModel).state.setValue(null)
                Unit
            }
            20 -> {
                (receiver as FormEditModel).state.setValue(null)
                Unit
            }
            21 -> {
                (receiver as ToggleModel).flag.post(true)
                Unit
            }
            22 -> {
                (receiver as ToggleModel).flag.post(false)
                Unit
            }
            23 -> {
                (receiver as ToggleModel).flag.post(false)
                Unit
            }
            24 -> {
                val model = receiver as ListViewModel
                ScopeFunctions.launch(ViewModelScopes.scopeOf(model), null, null, ListLoadTask(model, null, 12), 3)
                Unit
            }
            25 -> {
                val model = receiver as ListDetailViewModel
                ScopeFunctions.launch(ViewModelScopes.scopeOf(model), null, null, ListTask(model, null, 1), 3)
                Unit
            }
            26 -> {
                (receiver as ListDetailViewModel).state.setValue(null)
                Unit
            }
            27 -> {
                (receiver as ListSearchModel).state.setValue(null)
                Unit
            }
            28 -> {
                val model = receiver as ListQueryViewModel
                // The key is read when the action runs, so the task gets the model's key at that
                // moment rather than when this reference was built.
                val key = model.key
                ScopeFunctions.launch(ViewModelScopes.scopeOf(model), null, null, ListQueryTask(model, key, null, 29), 3)
                Unit
            }
            else -> {
                (receiver as ListFilterModel).state.setValue(null)
                Unit
            }
        }
    }
}
