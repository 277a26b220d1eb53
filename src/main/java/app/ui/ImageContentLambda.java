/*
 * Replays one of six calls that take a number, a modifier and the composer, picked by variant. In
 * branches 1 to 3 number is treated as flags and gets bit 0 set; in branches 0, 4 and 5 it is
 * passed as its own argument beside fixed flag values. Three constructors fill the fields: two
 * take the variant as a parameter, and the third always sets variant 4.
 */
package app.ui;

import app.util2.ViewUtilsBase;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import h0.r_2;
import app.state.j_2;
import app.state.s_2;
import app.callbacks.b_2;
import x1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContentLambda implements Function2 {
    // Selects the restarted composable (0 to 5).
    public final int variant;
    public final int number;
    public final t_2 modifier;

    /**
     * The second int is ignored.
     */
    public ImageContentLambda(int number, int unused, int variant, t_2 modifier) {
        this.variant = variant;
        this.number = number;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int variant = this.variant;
        s_2 composer = (s_2) obj1;
        // Every branch only checks that the second argument is an Integer; its value is never
        // used.
        Integer num = (Integer) obj2;
        switch (variant) {
            case 0: {
                num.getClass();
                // Fixed flag value 1 here; number goes first as its own argument, ahead of the
                // flags.
                int flags = j_2.I(1);
                ViewUtilsBase.SectionTitle(this.number, flags, composer, this.modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                // Example: number 6 becomes 7.
                int flags = j_2.I(this.number | 1);
                r_2.a(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.getClass();
                int flags = j_2.I(this.number | 1);
                e_2.f(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                num.getClass();
                int flags = j_2.I(this.number | 1);
                e_2.b(this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                // Variant 4 passes the flags first and the number second, the reverse of branch 0.
                b_2.b(j_2.I(1), this.number, composer, this.modifier);
                return Unit.INSTANCE;
            }
            default: {
                num.getClass();
                // A fixed 7 here instead of the 1 used in branches 0 and 4.
                int flags = j_2.I(7);
                d_2.e(this.number, flags, composer, this.modifier);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always sets variant 4; the middle int is ignored and the last becomes number.
     */
    public ImageContentLambda(t_2 modifier, int unused, int number) {
        this.variant = 4;
        this.modifier = modifier;
        this.number = number;
    }

    /**
     * The byte is not stored; arguments are taken as modifier, number, then variant.
     */
    public ImageContentLambda(t_2 modifier, int number, int variant, byte marker) {
        this.variant = variant;
        this.modifier = modifier;
        this.number = number;
    }
}
