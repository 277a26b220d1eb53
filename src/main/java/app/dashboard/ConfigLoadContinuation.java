/*
 * Stores the suspended state of TimelineScreenKt.refreshTimeline; q saves the resumed value in
 * result, sets the sign bit of label, and calls refreshTimeline again with this object.
 */
package app.dashboard;

public final class ConfigLoadContinuation extends o30.c_2 {
    public j1.z0_2 stateHolder;
    public Object result;
    public int label;
    public Object cache;
    public s8.b_2 first;

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TimelineScreenKt.refreshTimeline(null, null, null, false, this);
    }

    public ConfigLoadContinuation(m30.a_2 continuation) {
        super(continuation);
    }
}
