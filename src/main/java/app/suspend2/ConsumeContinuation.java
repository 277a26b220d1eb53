package app.suspend2;

import app.coroutine.internal.ContinuationImpl;
import animation.sheet.EventHandler;

/**
 * Saved frame for a suspended EventHandler.sendSafely call; it holds only the resumed result and
 * the label bits.
 */
public final class ConsumeContinuation extends ContinuationImpl {

    public Object resultValue;

    public int labelBits;

    /**
     * Creates a new continuation for the handler's send call.
     *
     * @param owner the event handler
     * @param cont the continuation for this coroutine
     */
    public ConsumeContinuation(EventHandler owner, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    /**
     * Invokes the suspendable function.
     *
     * @param result the result of the previous suspension point
     * @return the result, or COROUTINE_SUSPENDED
     */
    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        labelBits |= 0x80000000;
        // Re-enters sendSafely with a null value and this frame, so nothing but these fields
        // carries the state.
        return owner.sendSafely(null, this);
    }
    public final EventHandler owner;
}
