/*
 * A Function1 whose behaviour is chosen by kind; both branches read the shared j1.y2_2 on every
 * call, so they always use its latest value.
 */
package animation.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectorLambda implements Function1 {
    public final int kind;
    public final j1.y2_2 state;

    public SelectorLambda(j1.y2_2 stateReader, int i) {
        this.kind = i;
        this.state = stateReader;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 takes a g2.d_2 and calls g2.d_2.v with the state's colour, unless that colour
        // equals e2.t_2.g, in which case it only returns Unit.
        switch (this.kind) {
            case 0:
                g2.d_2 drawScope = (g2.d_2) arg;
                long color = ((e2.t_2) this.state.getValue()).a;
                if (!e2.t_2.c(color, e2.t_2.g)) {
                    g2.d_2.v(drawScope, color, 0L, 0L, 0.0F, 126);
                }
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here, so a new kind needs its own case above
                // default.
                v3.c_2 density = (v3.c_2) arg;
                // Packs the x offset into the high 32 bits, y is zero
                long packed = (long) density.p0(((v3.f_2) this.state.getValue()).d) << 32 | 0 & 0xffffffffL;
                return new v3.j_2(packed);
        }
    }
}
