/*
 * Supplies the label texts as shared callbacks. Each constant carries an index, and invoke uses it
 * to pick one string resource id. It passes that id with the composer to b_2.C and hands the
 * result to f6_2.b. The four branches run the same skip check and differ only in the resource id.
 */
package app.home;

import animation.sheet.f6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogTextContent implements Function2 {
    public static final DialogTextContent MOVE_TO_ADDED = new DialogTextContent(0);
    public static final DialogTextContent CLOSE = new DialogTextContent(1);
    public static final DialogTextContent RECEIVE_NOTIFICATIONS = new DialogTextContent(2);
    public static final DialogTextContent NOT_NOW = new DialogTextContent(3);

    /**
     * Selects the branch in invoke: 0, 1 and 2 match the first three constants, and 3 or any other
     * value takes the default NOT_NOW branch.
     */
    public final int index;

    public DialogTextContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a j1.s_2 and obj2 a Number, or the casts throw ClassCastException.
        switch (index) {
            case 0: {
                j1.s_2 composer = (j1.s_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Text is drawn unless the low two bits are exactly 2 and composer.C() is true;
                // for example 6 & 3 = 2 can skip, while 0 or 3 always draw.
                if ((intValue & 3) != 2 || !composer.C()) {
                    f6_2.b(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.timeline_tab_move_to_added, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                // On the skip path composer.T() replaces the f6_2.b call, and Unit is still
                // returned.
                composer.T();
                return Unit.INSTANCE;
            }
            case 1: {
                j1.s_2 composer = (j1.s_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.C()) {
                    f6_2.b(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.T();
                return Unit.INSTANCE;
            }
            case 2: {
                j1.s_2 composer = (j1.s_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.C()) {
                    f6_2.b(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.splash_receive_notifications, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.T();
                return Unit.INSTANCE;
            }
            default: {
                j1.s_2 composer = (j1.s_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.C()) {
                    f6_2.b(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.splash_not_now, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.T();
                return Unit.INSTANCE;
            }
        }
    }
}
