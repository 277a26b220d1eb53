/*
 * Continuation for TimelineHelpers.refreshPagingSuspend: on resume it keeps the result, sets the
 * top bit of label, and calls that function again with itself, passing null or false for the other
 * arguments.
 */
package app.coroutines;

import app.compose.timeline.TimelineHelpers;

public final class ModelFetchContinuation extends o30.c_2 {
    public j1.z0_2 flag;
    public Object result;
    public int label;
    public Object L$0;
    public s8.b_2 model;


    @Override
    public final Object q(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return TimelineHelpers.refreshPagingSuspend(null, null, null, false, this);
    }

    public ModelFetchContinuation(m30.a_2 completion) {
        super(completion);
    }
}
