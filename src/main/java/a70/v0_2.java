/*
 * Carries a suspended w0_2.j call; q keeps the resumed value in v, sets w's top bit, and re-enters
 * j with this object.
 */
package a70;

public final class v0_2 extends o30.c_2 {
    public Object v;
    public int w;
    public final w0_2 Q;

    public v0_2(w0_2 mapper, m30.a_2 continuation) {
        super(continuation);
        this.Q = mapper;
    }

    @Override
    public final Object q(Object result) {
        this.v = result;
        w |= Integer.MIN_VALUE;
        return Q.j(null, this);
    }
}
