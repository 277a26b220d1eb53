/*
 * Wraps an upstream i_2 and, in b, collects it through one of two wrapping collectors chosen by d,
 * returning Unit when collection finishes without suspending.
 */
package a70;

import kotlin.Unit;

public final class x_2 implements i_2 {
    // Selects which collecting variant b runs.
    public final int d;
    public final i_2 i;
    public final int e;

    /**
     * Parameter order differs from field order: the third argument, index, goes to d.
     */
    public x_2(i_2 upstream, int count, int index) {
        this.d = index;
        this.i = upstream;
        this.e = count;
    }

    @Override
    public final Object b(j_2 collector, m30.a_2 continuation) {
        // Index 0 wraps collector in a z_2 that shares a fresh x30.f0_2 starting at 0 with the
        // count e.
        if (this.d == 0) {
            var counter = new x30.f0_2(0);
            var flowCollector = new z_2(counter, this.e, collector);
            Object object = this.i.b(flowCollector, continuation);
            return object != n30.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
        }
        // Any other index requires upstream to be an x_2; any other i_2 type fails this cast with
        // ClassCastException.
        Object object = ((x_2) this.i).b(new nx.d1_2(collector, this.e, 1), continuation);
        return object != n30.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
    }
}
