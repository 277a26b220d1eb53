/*
 * Continuation that records its resume result, sets the top bit of label, and calls owner.j again
 * with a null first argument and itself.
 */
package app.coroutines;

public final class JobStateContinuation extends o30.c_2 {
    public Object result;
    public int label;
    public final a70.w0_2 owner;

    public JobStateContinuation(a70.w0_2 owner, m30.a_2 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.j(null, this);
    }
}
