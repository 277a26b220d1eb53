/*
 * Supplies pointer-input handling for a captured scrollState, choosing by variant which gesture
 * routine runs and which ScrollChangeLambda variant it receives. Whichever routine runs, a
 * suspension marker is returned unchanged and completion yields Unit.
 */
package app.ui.compose;

import app.coroutine.y_2;
import app.coroutine.z0_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.background.tasks.d2_2;
import app.flow2.c1;
import app.flow2.g1_2;
import app.flow2.k_2;
import kotlin.Unit;
import r2.v_2;

public final class PointerInputHandlerLambda implements PointerInputEventHandler {

    public final int variant;

    public final d2_2 scrollState;

    public PointerInputHandlerLambda(d2_2 scrollState, int variant) {
        this.variant = variant;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(v_2 pointerInputScope, m30.a_2 continuation) {
        d2_2 scrollState = this.scrollState;
        switch (this.variant) {
            case 0:
                float gestureConstant = g1_2.a;
                // Variant 0 goes through k_2.k with a c1 assembled from helper objects and
                // ScrollChangeLambda variant 0.
                Object objInvoke = k_2.k(pointerInputScope, new c1(new z0_2(24), new ScrollChangeLambda(scrollState, 0), new y_2(22), new y_2(23), null, 0), continuation);
                return objInvoke == n30.a_2.COROUTINE_SUSPENDED ? objInvoke : Unit.INSTANCE;
            case 1:
                Object objInvoke2 = g1_2.f(pointerInputScope, new ScrollChangeLambda(scrollState, 1), continuation);
                return objInvoke2 == n30.a_2.COROUTINE_SUSPENDED ? objInvoke2 : Unit.INSTANCE;
            // Variant 2 and any other unlisted value land here and use ScrollChangeLambda variant
            // 2 with g1_2.f.
            default:
                Object objInvoke3 = g1_2.f(pointerInputScope, new ScrollChangeLambda(scrollState, 2), continuation);
                return objInvoke3 == n30.a_2.COROUTINE_SUSPENDED ? objInvoke3 : Unit.INSTANCE;
        }
    }
}
