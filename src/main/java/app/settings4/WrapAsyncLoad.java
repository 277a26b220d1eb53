/*
 * Holds the resume state of setTrackingEnabled. Resuming stores the result, sets label's sign bit
 * and calls the setter again with false and this object. COROUTINE_SUSPENDED is passed back
 * untouched; any other value is wrapped in a new i30.r_2.
 */
package app.settings4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of TrackingToggleSetter.setTrackingEnabled. */
public final class WrapAsyncLoad extends ContinuationImpl {
    public Object result;
    public int label;
    public final TrackingToggleSetter outer;

    public WrapAsyncLoad(TrackingToggleSetter outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.outer.setTrackingEnabled(false, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new i30.r_2(value);
    }
}
