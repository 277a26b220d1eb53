/*
 * Carries a suspended z0_2.j call; q keeps the resumed value in v, sets Q's top bit, and re-enters
 * j with this object.
 */
package a70;

public final class y0_2 extends o30.c_2 {
    public int Q;
    public Object v;
    public final z0_2 w;

    public y0_2(z0_2 subscribeSource, m30.a_2 continuation) {
        super(continuation);
        this.w = subscribeSource;
    }

    @Override
    public final Object q(Object result) {
        this.v = result;
        Q |= Integer.MIN_VALUE;
        return w.j(null, this);
    }
}
