/*
 * Saved frame for PushTopicStore.readTopic: resume keeps the incoming value in result, sets the
 * sign bit of label and returns readTopic's answer as it is.
 */
package push2;

import suspending.ContinuationImpl;

public final class SuspendStateMachineB extends ContinuationImpl {
    public final PushTopicStore outer;
    public Object result;
    public int label;

    public SuspendStateMachineB(PushTopicStore store, ContinuationImpl continuation) {
        super(continuation);
        this.outer = store;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.readTopic(this);
    }
}
