/*
 * Captures the arguments of AdDisplayId.termsScreen so that invoking it runs that call again with
 * a new composer. Each time, it forwards the stored values, the composer, and the stored changed
 * flags after setting bit 0 and passing them through j_2.I.
 */
package app.terms;

import display.AdDisplayId;

import app.state.j_2;
import app.state.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.t_2;

public final class TermsScreenLambda implements Function2 {
    public final boolean darkTheme;
    public final Function0 onAccept;
    public final Function0 onDecline;
    public final Function1 onPolicyClick;
    public final t_2 style;
    public final boolean scrollable;
    public final int changed;
    public final int modifier;


    public TermsScreenLambda(boolean darkTheme, Function0 onAccept, Function0 onDecline, Function1 onPolicyClick, t_2 style, boolean scrollable, int changed, int modifier) {
        this.darkTheme = darkTheme;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        this.onPolicyClick = onPolicyClick;
        this.style = style;
        this.scrollable = scrollable;
        this.changed = changed;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object key1, Object key2) {
        s_2 composer = (s_2) key1;
        ((Integer) key2).getClass();
        // OR with 1 sets the lowest bit, so changed 4 becomes 5 before it reaches j_2.I.
        int $changed = j_2.I(this.changed | 1);
        AdDisplayId.termsScreen(this.darkTheme, this.onAccept, this.onDecline, this.onPolicyClick, this.style, this.scrollable, composer, $changed, this.modifier);
        return Unit.INSTANCE;
    }
}
