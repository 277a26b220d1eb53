/*
 * Captures the fourteen arguments of one call to g1.i2_2.b at construction and replays that call
 * each time it is invoked as a Function2 with a composer, returning Unit. The second invoke
 * argument is read as a Number but its value is not used. The flags passed on are always
 * j1.j_2.I(71). The constructor's changed parameter is not stored.
 */
package animation.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModalSheetContentLambda implements Function2 {
    public final z.c_2 dragState;
    public final Function0 onDismiss;
    public final ModalSheetState sheetState;
    public final Function1 onValueChange;
    public final x60.z_2 scope;
    public final r1.c_2 header;
    public final r1.c_2 footer;
    public final float elevation;
    public final boolean enabled;
    public final e2.o0_2 textStyle;
    public final long color;
    public final long contentColor;
    public final float borderWidth;
    public final Function2 content;

    /**
     * invoke relies on each field being assigned from its same-named parameter. header and footer
     * are both r1.c_2, and color and contentColor are both long, so a swap here would still
     * compile.
     */
    public ModalSheetContentLambda(z.c_2 dragState, x60.z_2 scope, Function0 onDismiss, Function1 onValueChange, ModalSheetState sheetState, float elevation, boolean enabled, e2.o0_2 textStyle, long color, long contentColor, float borderWidth, r1.c_2 header, Function2 content, r1.c_2 footer, int changed) {
        this.dragState = dragState;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.sheetState = sheetState;
        this.elevation = elevation;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.color = color;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.header = header;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.s_2 composer = (j1.s_2) composerArg;
        ((Number) changedArg).intValue();
        // The argument order must match g1.i2_2.b's parameters exactly, for the same reason: the
        // same-typed pairs would accept each other without a compile error.
        g1.i2_2.b(this.dragState, this.scope, this.onDismiss, this.onValueChange, this.sheetState, this.elevation, this.enabled, this.textStyle, this.color, this.contentColor, this.borderWidth, this.header, this.content, this.footer, composer, j1.j_2.I(71));
        return Unit.INSTANCE;
    }
}
