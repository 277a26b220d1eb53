/*
 * Carries a suspended g_2.j call: q saves the resumed result in w, sets R's top bit, and re-enters
 * j with this object.
 */
package a70;

public final class u_2 extends o30.c_2 {
    public int R;
    public g_2 v;
    public Object w;
    public final g_2 Q;

    public u_2(g_2 gate, m30.a_2 continuation) {
        super(continuation);
        this.Q = gate;
    }

    @Override
    public final Object q(Object result) {
        this.w = result;
        R |= Integer.MIN_VALUE;
        return Q.j(null, this);
    }
}
