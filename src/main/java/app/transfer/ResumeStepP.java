/*
 * Stores the incoming value in result, then resumes w0_2.j on its delegate, passing null and
 * itself.
 */
package app.transfer;

import app.badge.flow.w0_2;

public final class ResumeStepP extends o30.c_2 {
    public Object result;
    public int label;
    public final w0_2 delegate;

    public ResumeStepP(w0_2 flowMapper, m30.a_2 continuation) {
        super(continuation);
        this.delegate = flowMapper;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Turns on the top bit of label without touching its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.j(null, this);
    }
}
