/*
 * Holds a suspended w_2.b call together with fields R to U; q stores the resumed value in v, sets
 * w's top bit and re-enters b.
 */
package a70;

public final class v_2 extends o30.c_2 {
    public w_2 R;
    public j_2 S;
    public Throwable T;
    public long U;
    public Object v;
    public int w;
    public final w_2 Q;

    public v_2(w_2 action, m30.a_2 continuation) {
        super(continuation);
        this.Q = action;
    }

    @Override
    public final Object q(Object object) {
        this.v = object;
        this.w |= Integer.MIN_VALUE;
        return this.Q.b(null, this);
    }
}
