/*
 * Holds a suspended y1_2.b call; q records the resumed result in T, sets V's top bit, re-enters
 * U.b with a null collector, and reports suspended whatever b returns.
 */
package a70;

public final class x1_2 extends o30.c_2 {
    public z1_2 Q;
    public x60.d1_2 R;
    public Object S;
    public Object T;
    public int V;
    public y1_2 v;
    public j_2 w;
    public final y1_2 U;

    public x1_2(y1_2 stateFlow, m30.a_2 continuation) {
        super(continuation);
        this.U = stateFlow;
    }

    @Override
    public final Object q(Object object) {
        this.T = object;
        this.V |= Integer.MIN_VALUE;
        this.U.b(null, this);
        return n30.a_2.COROUTINE_SUSPENDED;
    }
}
