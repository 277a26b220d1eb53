/*
 * Shows the number as text in the given colour with the label style from the theme typography,
 * skipping the work when the composer allows.
 */
package app.ui;

import app.theme.AppTypography;
import app.theme.ThemeHost;
import animation.sheet.f6_2;
import h0.f_2;
import app.text2.o0_2;
import app.state.s_2;
import x1.q_2;
import x1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextLambda implements Function2 {
    public final int number;
    public final long color;

    public LabelTextLambda(int number, long color) {
        this.number = number;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.T();
        } else {
            // String.valueOf gives "42" for 42 and "-3" for -3, with no further formatting.
            String text = String.valueOf(this.number);
            t_2 modifier = f_2.C(q_2.d, 0.0F, 0.0F, 0.0F, 1, 7);
            // The typography is read through ThemeHost.localSlotTwo, and the cast throws if that
            // slot holds another type.
            o0_2 style = ((AppTypography) composer.j(ThemeHost.localSlotTwo)).labelStyle;
            // Only text, modifier, colour and style are specific here; the trailing ints 48, 0 and
            // 131064 are passed as given.
            f6_2.b(text, modifier, this.color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064);
        }
        return Unit.INSTANCE;
    }
}
