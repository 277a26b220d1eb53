/*
 * Holds the resume state of setFeatureEnabled. Resuming records the result, sets label's sign bit
 * and calls the setter again with false and this object. A COROUTINE_SUSPENDED answer passes
 * straight through; others are wrapped in a new i30.r_2.
 */
package app.settings4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of FeatureToggleSetter.setFeatureEnabled. */
public final class WrapAsyncFlag extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureToggleSetter outer;

    public WrapAsyncFlag(FeatureToggleSetter outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.outer.setFeatureEnabled(false, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new i30.r_2(value);
    }
}
