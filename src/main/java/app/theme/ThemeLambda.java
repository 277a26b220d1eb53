/*
 * Two-argument function object: invoke casts its first argument to s_2 and, by kind, passes size,
 * composable, that composer and a flag value to one of two h4_2 functions, returning Unit.
 */
package app.theme;

import com.google.android.gms.internal.measurement.h4_2;

import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {

    public final int kind;
    public final float size;
    public final r1.c_2 composable;

    public ThemeLambda(float size, r1.c_2 composable, int changed, int kind) {
        this.size = size;
        this.composable = composable;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        s_2 composer = (s_2)composerArg;
        // Kind 0 uses h4_2.r with j1.j_2.I(55); every other kind falls to default and uses h4_2.d
        // with j1.j_2.I(49).
        switch (kind) {
            case 0: {
                int flags = j1.j_2.I(55);
                h4_2.r(this.size, this.composable, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = j1.j_2.I(49);
                h4_2.d(this.size, this.composable, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

}
