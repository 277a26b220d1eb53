/*
 * Resumes the collector's j method: q keeps the resumed value, sets the sign bit of label and
 * returns whatever j gives for null and this object, unwrapped.
 */
package app.sync2;

import app.badge.flow.w0_2;

public final class ObserveContinuation extends o30.c_2 {

    public Object result;

    public int label;

    public final w0_2 collector;

    public ObserveContinuation(w0_2 collector, m30.a_2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.j(null, this);
    }
}
