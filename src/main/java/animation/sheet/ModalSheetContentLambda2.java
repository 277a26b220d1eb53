/*
 * Stores the arguments of one call to g1.i2_2.a, including three int flag values, and replays that
 * call when invoked as a Function2 with a composer. Unlike ModalSheetContentLambda, the flags it
 * forwards come from the stored ints rather than a fixed value. changed is passed with its lowest
 * bit set, changed1 unchanged and flags straight through. The second invoke argument is read but
 * its value is ignored.
 */
package animation.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalSheetContentLambda2 implements Function2 {
    public final Function0 onClose;
    public final ModalSheetState sheetState;
    public final float elevation;
    public final boolean enabled;
    public final e2.o0_2 textStyle;
    public final long color;
    public final long contentColor;
    public final float borderWidth;
    public final long borderColor;
    public final g1.j2_2 config;
    public final r1.c_2 header;
    public final r1.c_2 footer;
    public final Function2 content;
    public final int changed;
    public final int changed1;
    public final int flags;

    /**
     * header and footer share type r1.c_2, and color, contentColor and borderColor are all long.
     * Each field is therefore assigned by name, since a misplaced argument at a call site would
     * still compile.
     */
    public ModalSheetContentLambda2(Function0 onClose, ModalSheetState sheetState, float elevation, boolean enabled, e2.o0_2 textStyle, long color, long contentColor, final float borderWidth, final long borderColor, final r1.c_2 header, final Function2 content, final g1.j2_2 config, r1.c_2 footer, int changed, final int changed1, int flags) {
        this.onClose = onClose;
        this.sheetState = sheetState;
        this.elevation = elevation;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.color = color;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.header = header;
        this.content = content;
        this.config = config;
        this.footer = footer;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object value, final Object value2) {
        final j1.s_2 composer = (j1.s_2)value;
        ((Number)value2).intValue();
        // changed | 0x1 forces bit 0 on, so changed = 6 becomes 7 and 7 stays 7; changed1 does not
        // get the same bit.
        g1.i2_2.a(this.onClose, this.sheetState, this.elevation, this.enabled, this.textStyle, this.color, this.contentColor, this.borderWidth, this.borderColor, this.header, this.content, this.config, this.footer, composer, j1.j_2.I(this.changed | 0x1), j1.j_2.I(this.changed1), this.flags);
        return Unit.INSTANCE;
    }
}
