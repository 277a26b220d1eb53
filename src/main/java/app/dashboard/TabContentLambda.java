/*
 * Holds three shared Function2 bodies, picked by variant: backgroundContent calls b80.g_2.f,
 * iconContent calls com.bumptech.glide.d_2.n, and emptyContent calls nothing. Every branch first
 * checks the low two bits of the second argument and composer.C(), and calls only composer.T()
 * when the bits equal 2 and C() returns true.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabContentLambda implements Function2 {
    public static final TabContentLambda backgroundContent = new TabContentLambda(0);
    public static final TabContentLambda iconContent = new TabContentLambda(1);
    public static final TabContentLambda emptyContent = new TabContentLambda(2);
    public final int variant;

    public TabContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                j1.s_2 composer = (j1.s_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                    break;
                } else {
                    b80.g_2.f(0, 1, composer, null);
                    break;
                }
            case 1:
                j1.s_2 composer2 = (j1.s_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.T();
                    break;
                } else {
                    com.bumptech.glide.d_2.n(null, null, composer2, 0, 3);
                    break;
                }
            // Reached by variant 2 and by any value other than 0 and 1; apart from the check, it
            // emits nothing.
            default:
                j1.s_2 composer3 = (j1.s_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.T();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
