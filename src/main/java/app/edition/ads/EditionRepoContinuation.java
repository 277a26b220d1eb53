package app.edition.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds resume state for store. Each resume re-enters store.j with a null argument and this
 * continuation.
 */
public final class EditionRepoContinuation extends ContinuationImpl {
    public final r8.g_2 store;
    public Object result;
    public int resultLabel;

    public EditionRepoContinuation(r8.g_2 suspendBranch, Continuation continuation) {
        super(continuation);
        this.store = suspendBranch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.store.j(null, this);
    }
}
