package app.sheet;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import continuation.Continuation;

import kotlin.Unit;

import pointer.PointerEvent;

/**
 * Pointer input handler that ignores every event and returns at once.
 */
public final class NoOpPointerHandler implements PointerInputEventHandler {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(PointerEvent pointerEvent, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
