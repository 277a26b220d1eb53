/*
 * Keeps suspended state for TimelineScreenKt.openWebView; q stores the resumed value in result,
 * sets the sign bit of label, and calls openWebView again passing this object.
 */
package app.dashboard;

public final class StateLoadContinuation extends o30.c_2 {
    public Object stateHolder;
    public Object first;
    public Object result;
    public int label;
    public Object cache;
    public Object extra;

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TimelineScreenKt.openWebView(null, null, null, null, this);
    }

    public StateLoadContinuation(m30.a_2 continuation) {
        super(continuation);
    }
}
