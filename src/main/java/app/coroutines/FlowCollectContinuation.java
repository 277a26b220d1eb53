/*
 * Resumes SettingsFlowMapper.emit after a suspension. invokeSuspend records the resumed value,
 * sets the sign bit of label, and re-enters emit with null and this continuation, returning emit's
 * result without wrapping it.
 */
package app.coroutines;

import app.badge.flow.SettingsFlowMapper;
import app.coroutines.core.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper this$0;

    public FlowCollectContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
