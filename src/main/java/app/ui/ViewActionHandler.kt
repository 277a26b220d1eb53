/*
 * One callback class that picks its behaviour from mode. Mode 0 moves a view into a FrameLayout
 * and configures its image children, mode 1 sets scale, alpha and transform origin on a layer,
 * mode 2 handles a tap in a text field, and any other mode pops a back-stack entry. The
 * constructors store their arguments in the generic fields first to fourth and flag, and invoke
 * casts them back, so each field's type must match what the chosen mode expects. The argument to
 * invoke is a LayerScope in mode 1, a BoxedOffset in mode 2 and a BackStackEntry in the fallback
 * branch.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdImageConfig
import app.animation.TransitionState
import app.backpress.InputSession
import app.callbacks.HandleMode
import app.callbacks.TextFieldState
import app.focus.FocusRequester
import app.geometry.BoxedOffset
import app.graphics.BoxedOrigin
import app.graphics.LayerScope
import app.input.EditValue
import app.navigation.BackStackEntry
import app.platform.DefaultKeyboardController
import app.refs.BooleanHolder
import app.route.NavigationController
import app.state.MutableValue
import app.state.ReadableValue
import app.text.TextRanges
import app.coroutine.SelectionManager
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.R

class ViewActionHandler : (Any?) -> Unit {

    /**
     * Any value other than 0, 1 or 2 falls through to the back-stack branch.
     */
    @JvmField val mode: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flag: Boolean
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    private constructor(
        mode: Int,
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        fourth: Any?
    ) {
        this.mode = mode
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
    }

    constructor(
        state: TextFieldState,
        focusRequester: FocusRequester,
        readOnly: Boolean,
        selectionManager: SelectionManager,
        session: InputSession
    ) : this(
        mode = 2,
        first = state,
        second = focusRequester,
        flag = readOnly,
        third = selectionManager,
        fourth = session
    ) {

    }

    constructor(
        isCoroutineScopeNeeded: BooleanHolder,
        chipRecyclerAction: BooleanHolder,
        moveForward: NavigationController,
        scrollToFirst: Boolean,
        leadingView: kotlin.collections.t_2<*>
    ) : this(
        mode = 3,
        first = isCoroutineScopeNeeded,
        second = chipRecyclerAction,
        flag = scrollToFirst,
        third = moveForward,
        fourth = leadingView
    ) {

    }

    /**
     * Mode is taken from adapter, so modes 0 and 1 are reachable only through this constructor.
     * For mode 0, suggest must be a View, suggestions a MutableValue<Boolean>, showSuggestions a
     * MutableValue<FrameLayout> and payload an AdImageConfig. For mode 1, suggest must be a
     * TransitionState.
     */
    constructor(
        query: Boolean,
        suggest: Any?,
        suggestions: MutableValue<*>,
        showSuggestions: ReadableValue<*>,
        payload: Any?,
        adapter: Int
    ) : this(
        mode = adapter,
        first = suggest,
        second = suggestions,
        flag = query,
        third = showSuggestions,
        fourth = payload
    ) {

    }


    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val recyclerView = first as View
                val isVisible = second as MutableValue<Boolean>
                val chipRecyclerView = third as MutableValue<FrameLayout>
                val adImageConfig = fourth as AdImageConfig
                val isChipAd = flag

                // The view is reparented only when flag and the visibility value are true and the
                // view is not already in the container, so repeated calls do not re-add it. The
                // image setup after this block runs on every call and skips children the view
                // lacks.
                if (isChipAd && isVisible.value && recyclerView.parent != chipRecyclerView.value) {
                    (recyclerView.parent as? ViewGroup)?.removeView(recyclerView)
                    chipRecyclerView.value.removeAllViews()
                    chipRecyclerView.value.addView(recyclerView, ViewGroup.LayoutParams(-1, -1))

                    (recyclerView as ViewGroup).findViewById<View>(R.id.allox_ad_view).layoutParams.apply {
                        this.width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    g5_2.c0(recyclerView)
                }

                (recyclerView as? ViewGroup)?.findViewById<View>(R.id.iv_image)?.let {
                    g5_2.m(adImageConfig, it)
                }

                (recyclerView as? ViewGroup)?.findViewById<View>(R.id.gam_main_image)?.let {
                    g5_2.m(adImageConfig, it)
                }

                (recyclerView as? ViewGroup)?.findViewById<View>(R.id.applovin_main_image)?.let {
                    g5_2.m(adImageConfig, it)
                }
            }
            1 -> {
                val isSelected = (first as TransitionState).currentState
                val transformOrigin = second as MutableValue<*>
                val borderScale = third as ReadableValue<*>
                val borderAlpha = fourth as ReadableValue<*>

                val draw = p1 as LayerScope

                val isLocked = flag

                // With flag set, scale snaps to 1 when selected or 0.8 otherwise. With flag clear,
                // both axes follow borderScale.
                draw.setScaleX(
                    if (!isLocked) {
                        (borderScale.value as Number).toFloat()
                    } else if (isSelected.value as Boolean) 1.0f else 0.8f
                )

                draw.setScaleY(
                    if (!isLocked) {
                        (borderScale.value as Number).toFloat()
                    } else if (isSelected.value as Boolean) 1.0f else 0.8f
                )

                // With flag set, alpha likewise becomes 1 or 0 from the selection. Otherwise it
                // follows borderAlpha.
                draw.setAlpha(
                    if (!isLocked) {
                        (borderAlpha.value as Number).toFloat()
                    } else if (!(isSelected.value as Boolean)) 0.0f else 1.0f
                )

                draw.setTransformOrigin((transformOrigin.value as BoxedOrigin).packedValue)
            }

            2 -> {
                val state: TextFieldState = first as TextFieldState
                val focusRequester: FocusRequester = second as FocusRequester
                val selectionManager: SelectionManager = third as SelectionManager
                val session: InputSession = fourth as InputSession
                val scope: BoxedOffset = p1 as BoxedOffset

                // An unfocused field asks for focus, and a focused one shows the keyboard when a
                // controller is present.
                if (!state.hasFocus()) {
                    FocusRequester.request(focusRequester)
                } else {
                    val keyboard = state.keyboardController
                    if (keyboard != null) {
                        (keyboard as DefaultKeyboardController).show()
                    }
                }

                // Focus is read again, so the cursor step runs only if the field holds focus now.
                // flag, passed in as readOnly, must also be true.
                if (state.hasFocus() && flag) {
                    if (state.getHandleMode() != HandleMode.Selection) {
                        state.getLayoutResult()?.let { field ->
                            val direction = scope.packedValue
                            val copy = state.editBuffer
                            val onValueChange = state.onValueChange

                            // The tap position becomes a text offset, which both the session and
                            // the new value use.
                            val tempField = field.offsetForPosition(true, direction)

                            session.updateOffset(tempField)

                            // A range from the offset to itself is a collapsed cursor, so offset 5
                            // gives 5..5 with no selection.
                            onValueChange.invoke(
                                EditValue.copyWith(
                                    copy.value as EditValue,
                                    null,
                                    TextRanges.of(tempField, tempField),
                                    5
                                )
                            )

                            // Cursor handle mode is set only when the text is non-empty.
                            if (state.textDelegate.annotatedText.text.length > 0) {
                                state.handleModeState.value = HandleMode.Cursor
                            }
                        }
                    } else {
                        // In selection handle mode, the tap goes to the selection manager instead.
                        selectionManager.selectAt(scope)
                    }
                }
            }
            else -> {
                val isModalSheet = first as BooleanHolder
                val isTransitioning = second as BooleanHolder
                val onClickAction = third as NavigationController
                val historyStack = fourth as kotlin.collections.t_2<*>
                val entry = p1 as BackStackEntry

                // Both holders are set true before popEntry, which receives the entry along with
                // flag and the history stack.
                isModalSheet.value = true
                isTransitioning.value = true
                onClickAction.popEntry(entry, flag, historyStack)
            }
        }
    }
}
