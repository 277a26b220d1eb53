/*
 * Saved frame for PushTopicStore.readReceivedTopics: resume keeps the incoming value in param,
 * sets the sign bit of label and returns the method's result unwrapped.
 */
package push2;

import suspending.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public final PushTopicStore outer;
    public Object param;
    public int label;
    public PushTopicStore instance;

    public SuspendStateMachine(PushTopicStore store, ContinuationImpl continuation) {
        super(continuation);
        this.outer = store;
    }

    @Override
    public final Object resume(Object obj) {
        this.param = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.readReceivedTopics(this);
    }
}
