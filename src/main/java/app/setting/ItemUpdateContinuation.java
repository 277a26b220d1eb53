/*
 * Suspension state for a SuspendBranch.emit call, with label holding the resume point and result
 * the value passed back on resumption.
 */
package app.setting;

import app.suspend2.SuspendBranch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemUpdateContinuation extends ContinuationImpl {
    public final SuspendBranch collector;
    public int label;
    public Object result;

    public ItemUpdateContinuation(SuspendBranch suspendBranch, Continuation continuation) {
        super(continuation);
        this.collector = suspendBranch;
    }

    /**
     * Stores the resumed value and flags the resume in label's sign bit. It then calls emit again
     * on the same collector, with this object as the continuation.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
