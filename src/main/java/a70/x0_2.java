/*
 * Holds a suspended i0_2.j call; q saves the resumed value in v, sets w's top bit, and calls j
 * again with null and this.
 */
package a70;

public final class x0_2 extends o30.c_2 {
    public Object R;
    public j_2 S;
    public Object v;
    public int w;
    public final i0_2 Q;

    public x0_2(i0_2 eventSender, m30.a_2 continuation) {
        super(continuation);
        this.Q = eventSender;
    }

    @Override
    public final Object q(Object object) {
        this.v = object;
        this.w |= Integer.MIN_VALUE;
        return this.Q.j(null, this);
    }
}
