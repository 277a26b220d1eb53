/*
 * Continuation that stores the result it is resumed with, sets the top bit of label, then calls
 * owner.j again with a null first argument and itself.
 */
package app.coroutines;

public final class FlowStateContinuation extends o30.c_2 {
    public Object result;
    public int label;
    public final a70.w0_2 owner;

    public FlowStateContinuation(a70.w0_2 owner, m30.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.j(null, this);
    }
}
