/*
 * Creates one j1.i1_2 through j1.j_2.z from kotlin.collections.k0_2.d; the constructor argument is
 * not read.
 */
package animation.sheet;

public final class SheetStateHolder {
    public final j1.i1_2 sheetState;

    public SheetStateHolder(final z.r0_2 sheetConfig) {
        this.sheetState = j1.j_2.z(kotlin.collections.k0_2.d);
    }
}
