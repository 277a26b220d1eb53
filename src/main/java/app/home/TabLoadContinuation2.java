/*
 * Keeps the suspended state of TabMoveFlow.handleTabMove, with flow, collector, value, items and
 * index fields beside label and result. Resuming stores the result, sets the sign bit of label and
 * calls handleTabMove on owner with null and itself.
 */
package app.home;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class TabLoadContinuation2 extends ContinuationImpl {
    public TabMoveFlow flow;
    public FlowCollector collector;
    public int label;
    public Object value;
    public final TabMoveFlow owner;
    public Object result;
    public List items;
    public int index;

    public TabLoadContinuation2(TabMoveFlow tabMoveFlow, Continuation continuation) {
        super(continuation);
        this.owner = tabMoveFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleTabMove(null, this);
    }
}
