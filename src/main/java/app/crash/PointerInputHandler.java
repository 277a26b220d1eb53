/*
 * Shared pointer-input handler that runs b0_2.j with a new g2_2 built from the pointer scope,
 * returning the COROUTINE_SUSPENDED marker as is and Unit for any other result.
 */
package app.crash;

import app.coroutine.g2_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

import r2.v_2;

import x60.b0_2;

public final class PointerInputHandler implements PointerInputEventHandler {
    public static final PointerInputHandler INSTANCE = new PointerInputHandler();
    @Override
    public final Object invoke(v_2 scope, m30.a_2 $completion) {
        Object result = b0_2.j(new g2_2(scope, null, 2), $completion);
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
