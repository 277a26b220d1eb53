/*
 * Holds the value and label used by IndexedFlowAdapter.j; q saves its argument, ORs
 * Integer.MIN_VALUE into label (1 becomes -2147483647) and returns owner.j(null, this).
 */
package app.news.ui;

import app.media.ui.IndexedFlowAdapter;

public final class RetryContinuation extends o30.c_2 {
    public Object result;
    public int label;
    public final IndexedFlowAdapter owner;

    public RetryContinuation(IndexedFlowAdapter owner, m30.a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // flags the call as a resumption before re-entering
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, this);
    }
}
