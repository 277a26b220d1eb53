/*
 * Draws one item from a title, subtitle, click action and modifier, each time passing j1.j_2.I(1)
 * first. Variant 0 hands them to SpecialTabScreens.SpecialTabButton and any other variant to
 * android.support.v4.media.session.b_2.a. Neither branch uses the value of the second argument.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabItemLambda implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final x1.t_2 modifier;

    public TabItemLambda(String str, String str2, Function0 function0, x1.t_2 modifier, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.subtitle = str2;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                j1.s_2 composer = (j1.s_2) obj;
                ((Integer) obj2).getClass();
                SpecialTabScreens.SpecialTabButton(j1.j_2.I(1), composer, this.title, this.subtitle, this.onClick, this.modifier);
                break;
            default:
                j1.s_2 composer2 = (j1.s_2) obj;
                ((Integer) obj2).getClass();
                android.support.v4.media.session.b_2.a(j1.j_2.I(1), composer2, this.title, this.subtitle, this.onClick, this.modifier);
                break;
        }
        return Unit.INSTANCE;
    }
}
