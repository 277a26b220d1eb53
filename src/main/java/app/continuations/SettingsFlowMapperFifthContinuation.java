/*
 * Saved state that re-enters SettingsFlowMapper's two-argument invokeSuspend with null and itself,
 * after storing the resume value and setting the top bit of label.
 */
package app.continuations;

import app.badge.flow.SettingsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsFlowMapperFifthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Holds the step number; the sign bit added on resume leaves step 1 reading as 0x80000001.
     */
    public final SettingsFlowMapper source;

    public SettingsFlowMapperFifthContinuation(SettingsFlowMapper settingsFlowMapper,
                         Continuation continuation) {
        super(continuation);
        this.source = settingsFlowMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return source.invokeSuspend(null, this);
    }
}
