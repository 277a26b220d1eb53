/*
 * Stores the arguments of one DragHandle call and, when invoked with a composer, calls
 * SheetDragHandleDefaults.DragHandle with them again. The int argument is ignored, and changed is
 * passed with bit 0 set, so 0 becomes 1.
 */
package animation.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetHandleLambda implements Function2 {
    public final boolean selected;
    public final x1.t_2 modifier;
    public final boolean enabled;
    public final g1.x2_2 colors;
    public final int changed;

    public SheetHandleLambda(boolean selected, x1.t_2 modifier, boolean enabled, g1.x2_2 colors, int changed) {
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.s_2 composer = (j1.s_2) composerArg;
        ((Number) changedArg).intValue();
        // With bit 0 set, DragHandle keeps the stored enabled whenever composer.A() is false,
        // instead of resetting it to true.
        SheetDragHandleDefaults.DragHandle(this.selected, this.modifier, this.enabled, this.colors, composer, j1.j_2.I(this.changed | 1));
        return Unit.INSTANCE;
    }
}
