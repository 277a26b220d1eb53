/*
 * Packs many unrelated no-argument actions into one Function0 whose invoke picks a branch by kind
 * and casts target and extra to the types that branch needs. The branches do several jobs: they
 * resolve view-model creation extras for several fragments, end a drag gesture, apply semantics
 * down a modifier chain, update a layer's shape and clip, forward key and motion events, and
 * refresh accessibility bounds after a scroll. Apart from the three constructor values, no state
 * is kept between calls. A kind paired with the wrong kind of argument fails with
 * ClassCastException only when invoke runs, not when the object is built.
 */
package app.dispatch3

import android.view.KeyEvent
import android.view.MotionEvent
import app.focus.FocusNode
import app.scroll.FlingScrollSuspend
import app.scroll.ScrollGesture
import app.scroll.ScrollState
import app.state.MutableValue
import app.util2.ViewUtilsBase
import callbacks.CallbackEvent
import callbacks.CallbackNode
import com.google.android.gms.internal.ads.iu_2
import com.ixvano.android.dmenunews.ui.feature.intro.IntroFragment
import com.ixvano.android.dmenunews.ui.feature.main.MainFragment
import com.ixvano.android.dmenunews.ui.feature.splash.SplashFragment
import com.ixvano.android.dmenunews.ui.feature.terms.TermsFragment
import concurrency.CoroutineBuilders
import geometry.HitRegion
import geometry.PackedOffset
import lambdas.LambdaBase
import lambdas.ObjectHolder
import layoutinfo.LayoutSource
import lazyvalues.LazyHolder
import modifier.ModifierNodeBase
import nodes.AutofillNode
import nodes.AutofillNodes
import nodes.DelegatingNode
import nodes.LayerCoordinator
import nodes.SemanticsProvider
import nodes.TailNode
import observers.NodeObserver
import ops.Operation
import platform.AccessibilityBridge
import platform.PoolingContainerView
import platform.ScrollObservation
import platform.ViewRef
import app.playback.PlaybackController
import rects.RectFactory
import semantics.NodeEntry
import semantics.SemanticsConfigHolder
import semantics.SemanticsScope
import support.OffsetAnimation
import ui.layout.DefaultModifierHolder
import units.PackedIntOffset
import vectors.ObjectVector
import viewmodel.ExtrasOwner
import viewmodel.StoreOwner

/**
 * kind selects the branch in invoke; target and extra are untyped and must be whatever that branch
 * casts them to, and some branches ignore extra or allow null.
 */
class DispatchFunction0(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : LambdaBase<Any?>(0), Function0<Any?> {

    /**
     * Note the swapped order: extra comes first here and target second, with kind fixed at 8, so
     * invoke compares extra against the state's pending value.
     */
    constructor(extra: Any?, target: ScrollState) : this(8, target, extra)


    /**
     * Side-effect branches return Unit and the rest return a value; the else branch handles kind
     * 18 and any kind not listed.
     */
    override fun invoke(): Any? = when (kind) {
        // Creation extras from the owner win when it exposes them, otherwise the fragment's own
        // defaults are returned; kinds 4, 5 and 6 repeat this with other fragment types.
        0 -> {
            val owner = (extra as LazyHolder<*>).value as StoreOwner
            val extrasOwner = owner as? ExtrasOwner
            val extras = extrasOwner?.defaultViewModelCreationExtras
            (extras ?: (target as SplashFragment).defaultViewModelCreationExtras)
        }
        1 -> {
            (target as CallbackNode).onEvent.invoke(extra as CallbackEvent)
            Unit
        }
        2 -> {
            (target as ObjectHolder<Any?>).value = (extra as FocusNode).resolveState()
            Unit
        }
        // A non-null target function's region wins; if there is none, a rect is built from offset
        // 0L and the coordinator's size, but only while its tail node is attached, and a detached
        // node yields null.
        3 -> {
            val bounds = (target as Function0<*>?)?.invoke() as HitRegion?
            bounds ?: run {
                val coordinator = extra as LayerCoordinator
                if (coordinator.tailNode().isAttached) {
                    RectFactory.translateRect(0L, ViewUtilsBase.floatBitsToRaw(coordinator.size))
                } else {
                    null
                }
            }
        }
        4 -> {
            val owner = (extra as LazyHolder<*>).value as StoreOwner
            val extrasOwner = owner as? ExtrasOwner
            val extras = extrasOwner?.defaultViewModelCreationExtras
            (extras ?: (target as TermsFragment).defaultViewModelCreationExtras)
        }
        5 -> {
            val owner = (extra as LazyHolder<*>).value as StoreOwner
            val extrasOwner = owner as? ExtrasOwner
            val extras = extrasOwner?.defaultViewModelCreationExtras
            (extras ?: (target as IntroFragment).defaultViewModelCreationExtras)
        }
        6 -> {
            val owner = (extra as LazyHolder<*>).value as StoreOwner
            val extrasOwner = owner as? ExtrasOwner
            val extras = extrasOwner?.defaultViewModelCreationExtras
            (extras ?: (target as MainFragment).defaultViewModelCreationExtras)
        }
        // Ends a drag in a fixed order: an offset animation starts if the snapshot has an index,
        // then the drag and pending values are reset, the release offset is stored and a fling is
        // started, and the extra callback runs last after all state is cleared.
        7 -> {
            val state = (target as ScrollGesture).state
            val snapshot = state.currentSnapshot()
            val pendingValue = state.pendingValue
            // Captured before the resets below, so the stored release offset reflects the snapshot
            // as it stood when the drag ended.
            val releaseOffset = if (snapshot != null) PackedIntOffset(snapshot.offset()) else null
            if (state.currentSnapshot()?.index() != null) {
                val value = pendingValue.value
                state.lastValue.value = value
                val offset = state.currentOffset()
                CoroutineBuilders.startJob(state.scope, block = OffsetAnimation(state, offset, null, 1))
            }
            state.dragOffset.value = PackedOffset(0L)
            pendingValue.value = null
            // With no snapshot the release offset is stored as packed 0L rather than null.
            state.releaseOffset.value = PackedIntOffset(releaseOffset?.packed ?: 0L)

            val flingController = state.flingController
            CoroutineBuilders.startJob(flingController.scope,
                block = FlingScrollSuspend(flingController, null, 1))
            state.dragStart.value = null
            state.dragEnd.value = null
            (extra as Function0<*>).invoke()
            Unit
        }
        8 -> {
            (extra == (target as ScrollState).pendingValue.value)
        }
        // Divides the target function's result by the extra value taken in thousandths: a result
        // of 50 and an extra of 2000 give 50 / 2.0 = 25.0; an extra of 0 gives Infinity or NaN
        // from float division instead of throwing.
        9 -> {
            (((target as MutableValue<*>).value as Function0<*>).invoke() as Number).toFloat() /
                (((extra as MutableValue<*>).value as Number).toFloat() / 1000.0f)
        }
        10 -> {
            (target as NodeObserver).observe(extra as ModifierNodeBase)
            Unit
        }
        11 -> {
            val chain = (target as AutofillNode).nodes
            val holder = extra as ObjectHolder<Any?>
            // Applies the semantics of every node of kind 8, walking delegates with an explicit stack.
            if ((chain.head as ModifierNodeBase).aggregateKinds and 8 != 0) {
                // The walk starts at the tail and climbs by parent, so nodes nearer the tail apply
                // their semantics first.
                var node: ModifierNodeBase? = chain.tail as TailNode
                while (node != null) {
                    if (node.kinds and 8 != 0) {
                        var current: ModifierNodeBase? = node
                        // The stack is created only when a delegating node has two or more
                        // matching delegates; a single match is followed without it.
                        var stack: ObjectVector<ModifierNodeBase>? = null
                        while (current != null) {
                            if (current is SemanticsProvider) {
                                // A merging provider puts a fresh config into the holder, so it
                                // and every later provider write into that new config.
                                if (current.mergesDescendants()) {
                                    val config = SemanticsConfigHolder()
                                    holder.value = config
                                    config.mergeDescendants = true
                                }
                                if (current.clearsSemantics()) {
                                    (holder.value as SemanticsConfigHolder).clearSemantics = true
                                }
                                // The holder must already hold a SemanticsScope here, since only
                                // merging providers create one in this loop.
                                current.applySemantics(holder.value as SemanticsScope)
                            } else if (current.kinds and 8 != 0 && current is DelegatingNode) {
                                var count = 0
                                var delegateNode = current.delegate
                                while (delegateNode != null) {
                                    if (delegateNode.kinds and 8 != 0) {
                                        // The first matching delegate becomes current directly;
                                        // from the second on, current is pushed once and nulled,
                                        // then each extra delegate is pushed, so A, B, C all
                                        // matching leaves A, B and C on the stack.
                                        if (++count == 1) {
                                            current = delegateNode
                                        } else {
                                            if (stack == null) {
                                                stack = ObjectVector(arrayOfNulls<ModifierNodeBase>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.next
                                }
                                // With exactly one match the loop restarts on that delegate
                                // without popping; otherwise the next node comes from the stack.
                                if (count == 1) continue
                            }
                            // The inner loop ends once this yields null, which ends processing of
                            // the current chain node.
                            current = AutofillNodes.pop(stack)
                        }
                    }
                    node = node.parent
                }
            }
            Unit
        }
        12 -> {
            val function = target as Function1<Any?, *>
            val scope = LayerCoordinator.sharedScope
            function.invoke(scope)
            val coordinator = extra as LayerCoordinator
            val shape = scope.shape
            // The shape is compared by reference and the clip by value, so an equal but distinct
            // shape object still counts as a change.
            val shapeChanged = coordinator.shape !== shape
            val clip = scope.clip
            val clipChanged = coordinator.clip != clip
            if (shapeChanged || clipChanged) {
                coordinator.shape = shape
                coordinator.clip = clip
                // The layer is invalidated only after the first run, and then only if the clip
                // changed or clipping is on and the shape changed; with clip staying false, a new
                // shape is stored without invalidation.
                if (coordinator.initialized && (clipChanged || clip && shapeChanged)) {
                    coordinator.layoutNode.invalidateLayer()
                }
            }
            // Marking the coordinator initialized after the check keeps the first call from
            // invalidating the layer.
            coordinator.initialized = true
            // The outline is rebuilt on every call, even when neither shape nor clip changed.
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        13 -> {
            ViewRef.dispatchKey(target as ViewRef, extra as KeyEvent)
        }
        14 -> {
            val viewRef = target as ViewRef
            // Unlike the key branch, the event comes first here and the view second.
            ViewRef.dispatchMotion(extra as MotionEvent, viewRef)
        }
        15 -> {
            val bridge = extra as AccessibilityBridge
            val observation = target as ScrollObservation
            val horizontal = observation.horizontalRange
            val vertical = observation.verticalRange
            val oldHorizontal = observation.oldHorizontalValue
            val oldVertical = observation.oldVerticalValue
            // A missing range or an unknown old value makes the delta 0, so the first observation
            // only records values; for an old value of 10 and a current value of 14, deltaX is 4.
            val deltaX = if (horizontal != null && oldHorizontal != null) {
                (horizontal.value.invoke() as Number).toFloat() - oldHorizontal
            } else 0.0f
            val deltaY = if (vertical != null && oldVertical != null) {
                (vertical.value.invoke() as Number).toFloat() - oldVertical
            } else 0.0f
            // Bounds, invalidation and range updates happen only when either axis actually moved.
            if (deltaX != 0.0f || deltaY != 0.0f) {
                val virtualId = bridge.toVirtualId(observation.semanticsId)
                val focusedEntry = bridge.currentNodes().get(bridge.focusedVirtualId) as NodeEntry?
                if (focusedEntry != null) {
                    try {
                        val info = bridge.focusedInfo
                        if (info != null) {
                            val rect = bridge.boundsInScreen(focusedEntry)
                            info.nodeInfo.setBoundsInScreen(rect)
                        }
                    } catch (e: IllegalStateException) {
                        // the bounds are left as they were
                    }
                }
                val hoveredEntry = bridge.currentNodes().get(bridge.hoveredVirtualId) as NodeEntry?
                if (hoveredEntry != null) {
                    try {
                        val info = bridge.hoveredInfo
                        if (info != null) {
                            val rect = bridge.boundsInScreen(hoveredEntry)
                            info.nodeInfo.setBoundsInScreen(rect)
                        }
                    } catch (e: IllegalStateException) {
                        // the bounds are left as they were
                    }
                }
                bridge.view.invalidate()
                // Ranges are stored and the subtree notified only when the entry has a semantics
                // node with a layout node.
                val entry = bridge.currentNodes().get(virtualId) as NodeEntry?
                if (entry != null) {
                    val semanticsNode = entry.node
                    if (semanticsNode != null) {
                        val layoutNode = semanticsNode.layoutNode
                        if (layoutNode != null) {
                            if (horizontal != null) {
                                bridge.horizontalRanges.put(virtualId, horizontal)
                            }
                            if (vertical != null) {
                                bridge.verticalRanges.put(virtualId, vertical)
                            }
                            bridge.notifySubtreeChanged(layoutNode)
                        }
                    }
                }
            }
            // The old values are updated even when nothing moved, so the next call measures its
            // delta from here.
            if (horizontal != null) {
                observation.oldHorizontalValue = horizontal.value.invoke() as Float?
            }
            if (vertical != null) {
                observation.oldVerticalValue = vertical.value.invoke() as Float?
            }
            Unit
        }
        16 -> {
            (target as PoolingContainerView).removeOnAttachStateChangeListener(extra as iu_2)
            Unit
        }
        17 -> {
            (target as PlaybackController).enqueueOperation(extra as Operation)
            Unit
        }
        else /*18*/ -> {
            (target as ObjectHolder<Any?>).value = AutofillNodes.resolve(extra as LayoutSource, DefaultModifierHolder.EMPTY)
            Unit
        }
    }
}
