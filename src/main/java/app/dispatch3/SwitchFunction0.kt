/*
 * Selects one of thirty actions by kind, each casting the single target to the type it needs.
 * Several branches hand back owners or fragments for view-model lookup, and kinds 3, 6 and 10
 * invoke another SwitchFunction0 and cast its result, so one instance can wrap another. Others end
 * position dispatch inside a trace section, post refresh signals, rebuild node states after the
 * subcompose slot count drifts, and enter a values store once. Apart from the constructor values,
 * no state is held between calls.
 */
package app.dispatch3

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.focus.FocusNode
import app.state.MutableValue
import app.suspend2.LoadEvent
import app.suspend2.LoadStateTracker
import app.suspend2.LoadType
import app.suspend2.PagingEvent
import binding.ComponentCallback
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.intro.IntroFragment
import com.ixvano.android.dmenunews.ui.feature.main.MainFragment
import com.ixvano.android.dmenunews.ui.feature.terms.TermsFragment
import components.Component
import concurrency.CoroutineBuilders
import diagnostics.Errors
import geometry.HitRegion
import geometry.PackedOffset
import input.InputViewHolder
import lambdas.LambdaBase
import lambdas.ObjectHolder
import loading.RefreshController
import modifiers.ComputedNode
import modifiers.ValueNode
import nodes.AutofillNode
import observable.ObservableList
import platform.ScopedView
import platform.ValuesStoreHost
import popup.PopupLayout
import positioning.PositionDispatcher
import refresh.RefreshState
import resources.DrawableLoader
import sequences.IterableSequence
import sequences.SequenceIterator
import stores.ValuesStore
import support.StateContainer
import textinput.InputFocusHandler
import ui.layout.Disposable
import ui.layout.NodeState
import vectors.ObjectVector
import vectors.VectorList
import viewmodel.StoreOwner

class SwitchFunction0(
    val target: Any?,
    val kind: Int,
) : LambdaBase<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    /**
     * Side-effect branches return Unit and the rest return a value; the else branch handles kind
     * 29 and any kind not listed.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as OwnerProducer).invoke() as StoreOwner
        }
        1 -> {
            (target as FocusNode).resolveState()
            Unit
        }
        2 -> {
            target as TermsFragment
        }
        // Wrapping a kind 2 instance, for example, returns the fragment itself, which must be a
        // StoreOwner or this cast throws.
        3 -> {
            (target as SwitchFunction0).invoke() as StoreOwner
        }
        // Each call builds a new ImageView showing the close drawable; nothing is cached.
        4 -> {
            val apsInterstitialActivity = target as ApsInterstitialActivity
            ImageView(apsInterstitialActivity).apply {
                setImageDrawable(DrawableLoader.load(apsInterstitialActivity, R.drawable.mraid_close))
            }
        }
        5 -> {
            target as IntroFragment
        }
        6 -> {
            (target as SwitchFunction0).invoke() as StoreOwner
        }
        7 -> {
            val dispatcher = target as PositionDispatcher
            // The pending callback is cleared before dispatching, so any callback set during
            // dispatch is kept.
            dispatcher.pendingCallback = null
            Trace.beginSection("OnPositionedDispatch")
            // The finally block pairs endSection with beginSection even when dispatch throws.
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        8 -> {
            val refreshState = target as RefreshState
            val unit = Unit
            refreshState.refreshSignal.value = unit
            unit
        }
        9 -> {
            target as MainFragment
        }
        10 -> {
            (target as SwitchFunction0).invoke() as StoreOwner
        }
        11 -> {
            val view = (target as InputViewHolder).view as View
            // "input_method" is the platform's input method service name, so the result is the
            // view context's InputMethodManager.
            view.context.getSystemService("input_method") as InputMethodManager
        }
        12 -> {
            val inputFocusHandler = target as InputFocusHandler
            // Passing false makes this a minimal connection that is not a full editor.
            BaseInputConnection(inputFocusHandler.view, false)
        }
        13 -> {
            SequenceIterator(target as IterableSequence, 0)
        }
        14 -> {
            val offset = (target as MutableValue<*>).value as PackedOffset
            PackedOffset(offset.packedValue)
        }
        15 -> {
            (target as Function0<*>).invoke()
        }
        16 -> {
            val current = (target as ValueNode).current
            current
        }
        17 -> {
            (target as ComputedNode).compute()
        }
        18 -> {
            // Yields the first event only when it is a refresh LoadEvent; an empty list or any
            // other event gives null.
            val list = ((target as LoadStateTracker).source.container as StateContainer).state as ObservableList
            val firstOrNull = list.snapshot().firstOrNull() as PagingEvent?
            if (firstOrNull is LoadEvent && firstOrNull.loadType == LoadType.REFRESH) firstOrNull else null
        }
        19 -> {
            val refreshEvents = (target as RefreshController).refreshEvents
            val unit = Unit
            // The result of offer is discarded, so this returns Unit whether or not the event was
            // accepted.
            refreshEvents.offer(unit)
            unit
        }
        20 -> {
            ComponentCallback(target as Component, 1)
        }
        21 -> {
            val nodeState = target as NodeState
            // Deactivation happens only when active is false and a composition exists.
            if (!(nodeState.active.value as Boolean)) {
                val composition = nodeState.composition
                if (composition != null) {
                    composition.deactivate()
                }
            }
            Unit
        }
        22 -> {
            val subcomposeState = (target as Disposable).state()
            val root = subcomposeState.root
            val childCount = ((root.children() as VectorList).vector as ObjectVector<*>).size
            // Nothing is done while the slot count matches the root's child count.
            if (subcomposeState.slotCount != childCount) {
                val map = subcomposeState.nodeStates
                val values = map.slotValues
                val metadata = map.slotMetadata
                // Scanning stops at the second-to-last metadata word; with fewer than two words
                // nothing is flagged.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Marks the state in every occupied slot (control byte below 0x80) for recomposition.
                    while (true) {
                        var word = metadata[i]
                        // Words that pass this all-bytes test hold no slot to visit and are
                        // skipped whole.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Full words yield 8 bytes and the final word yields 7: with lastIndex
                            // 3 and i 3, (0).inv() ushr 31 is 1, giving 7, while i 1 gives
                            // (-2).inv() = 1, then 0, giving 8.
                            val endIndex = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until endIndex) {
                                if ((word and 0xffL) < 128L) {
                                    (values[(i shl 3) + j] as NodeState).forceRecompose = true
                                }
                                word = word shr 8
                            }
                            // A short final word ends the scan without reaching the index check.
                            if (endIndex != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                // A lookahead root asks for lookahead remeasure and other roots for normal
                // remeasure, and either is skipped when already pending.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutDelegate.lookaheadMeasurePending) {
                        root.requestLookaheadRemeasure()
                    }
                } else if (!root.measurePending()) {
                    root.requestRemeasure()
                }
            }
            Unit
        }
        23 -> {
            val owner = (target as AutofillNode).layoutDelegate
            // The measure delegate is always marked dirty; the lookahead delegate is marked only
            // when one is present.
            owner.measureDelegate.childrenDirty = true
            val lookahead = owner.lookaheadDelegate
            // does nothing if host is nonexistent
            lookahead?.childrenDirty = true
            Unit
        }
        24 -> {
            // Cancels the view's scope with no cause.
            CoroutineBuilders.cancelScope((target as ScopedView).scope, null)
            Unit
        }
        25 -> {
            // Does nothing and returns Unit.
            Unit
        }
        26 -> {
            val managedValuesStore = (target as ValuesStoreHost).holder.store as ValuesStore
            // A closed store is skipped without error.
            if (!managedValuesStore.closed) {
                if (managedValuesStore.entered) {
                    Errors.fail(
                        "ManagedValuesStore tried to enter composition twice. " +
                                "Did you attempt to install the same store multiple times or into two compositions?"
                    )
                }
                managedValuesStore.enter()
                // The entered flag is set only after enter returns, so if enter throws, the store
                // is not marked as entered.
                managedValuesStore.entered = true
            }
            Unit
        }
        27 -> {
            val holder = target as ObjectHolder<Any?>
            // The function is read from the holder at call time, so replacing the holder's value
            // changes what runs.
            val function0 = holder.value as Function0<*>
            function0.invoke()
            Unit
        }
        28 -> {
            target as HitRegion
        }
        else /*29*/ -> {
            val popup = target as PopupLayout
            val layout = popup.parentLayout
            val attached = if (layout != null && layout.isAttached()) layout else null
            // True only when the parent layout exists and is attached and the popup content size
            // is known.
            attached != null && popup.popupContentSize != null
        }
    }
}
