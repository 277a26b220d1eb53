/*
 * Holds the state of a modal sheet whose value is Hidden, PartiallyExpanded or Expanded, kept in a
 * d0.u_2 built in the constructor. expand, hide, partialExpand and show each pick a target value
 * and ask confirmValueChange whether the move is allowed. Only if it is do they call the static
 * animateTo, which hands the target and an anchor state to the d0.u_2. Each returns the
 * coroutine-suspended marker when the animation suspends and Unit otherwise, including when
 * confirmValueChange refuses. skipPartiallyExpanded is checked both at construction and in
 * partialExpand.
 */
package animation.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModalSheetState {
    public final boolean skipPartiallyExpanded;
    public final Function1 confirmValueChange;
    public final d0.u_2 anchoredDraggableState;
    public z.j_2 animation;
    public z.x_2 expandedAnchorState;
    public z.x_2 hiddenAnchorState;

    /**
     * Throws before animation and the anchor states are set when skipPartiallyExpanded is true and
     * initialValue is PartiallyExpanded; Hidden or Expanded are accepted with either flag.
     * confirmValueChange is both stored here and passed to the d0.u_2.
     */
    public ModalSheetState(boolean skipPartiallyExpanded, Function0 wrappedProvider, Function0 directProvider, g1.z3_2 initialValue, Function1 confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.confirmValueChange = confirmValueChange;
        if (skipPartiallyExpanded && initialValue == g1.z3_2.PartiallyExpanded) {
            throw new IllegalArgumentException("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
        }
        this.animation = g1.v3_2.a;
        this.anchoredDraggableState = new d0.u_2(initialValue, new a1.b2_2(7, wrappedProvider), directProvider, new ax.t_2(this, 14), confirmValueChange);
        this.expandedAnchorState = new z.p0_2();
        this.hiddenAnchorState = new z.p0_2();
    }

    public static Object animateTo(ModalSheetState state, g1.z3_2 sheetValue, z.x_2 anchorState, o30.i_2 continuation) {
        // Reads the current position from the d0.u_2 before starting and gives it, with the chosen
        // anchor state, to the g1.x3_2 block; every call uses Default priority.
        float position = state.anchoredDraggableState.f.g();
        d0.u_2 anchoredDraggableState = state.anchoredDraggableState;
        g1.x3_2 block = new g1.x3_2(state, position, anchorState, null);
        b0.k1_2 priority = b0.k1_2.Default;
        Object anyAnimationSpec = anchoredDraggableState.c(sheetValue, priority, block, continuation);
        // Passes the suspended marker through unchanged so the caller's coroutine suspends; any
        // other result is reported as Unit.
        return anyAnimationSpec == n30.a_2.COROUTINE_SUSPENDED ? anyAnimationSpec : Unit.INSTANCE;
    }

    public final Object expand(o30.i_2 continuation) {
        g1.z3_2 targetValue = g1.z3_2.Expanded;
        // The animation starts only if confirmValueChange returns true for Expanded; false returns
        // Unit and leaves the state untouched. The cast requires the function to return a Boolean.
        if (((Boolean) this.confirmValueChange.invoke(targetValue)).booleanValue()) {
            Object animateTo = animateTo(this, targetValue, this.expandedAnchorState, continuation);
            return animateTo == n30.a_2.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final Object hide(o30.i_2 continuation) {
        g1.z3_2 targetValue = g1.z3_2.Hidden;
        if (((Boolean) this.confirmValueChange.invoke(targetValue)).booleanValue()) {
            Object animateTo = animateTo(this, targetValue, this.hiddenAnchorState, continuation);
            return animateTo == n30.a_2.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final boolean isVisible() {
        // Any value other than Hidden, including PartiallyExpanded, counts as visible.
        return !(this.anchoredDraggableState.c.getValue() == g1.z3_2.Hidden);
    }

    public final Object partialExpand(o30.i_2 continuation) {
        // Fails outright instead of substituting another target, matching the constructor's check
        // on the same flag.
        if (this.skipPartiallyExpanded) {
            throw new IllegalStateException("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
        }
        g1.z3_2 targetValue = g1.z3_2.PartiallyExpanded;
        if (((Boolean) this.confirmValueChange.invoke(targetValue)).booleanValue()) {
            Object animateTo = animateTo(this, targetValue, this.hiddenAnchorState, continuation);
            return animateTo == n30.a_2.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final Object show(o30.i_2 continuation) {
        // The anchors are read on each call, so the target follows the current anchor set. For
        // example, if anchors.a holds only Hidden and Expanded, show goes to Expanded.
        h1.k0_2 anchors = this.anchoredDraggableState.f();
        g1.z3_2 targetValue = g1.z3_2.PartiallyExpanded;
        // Falls back to Expanded when there is no partially expanded anchor
        if (!anchors.a.containsKey(targetValue)) {
            targetValue = g1.z3_2.Expanded;
        }
        if (((Boolean) this.confirmValueChange.invoke(targetValue)).booleanValue()) {
            Object animateTo = animateTo(this, targetValue, this.expandedAnchorState, continuation);
            return animateTo == n30.a_2.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
