/*
 * Captures sixteen values for one call to c_2.c and replays that call each time it is invoked as a
 * two-argument function with a composer and an int. The composer is the only argument it actually
 * uses.
 */
package app.edition.ads;

import app.state.y2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditionComposeAction implements Function2 {
    public final s8.b_2 store;
    public final Function2 content;
    public final y2_2 state;
    public final y2_2 list;
    public final boolean flag;
    public final Function0 onClick;
    public final Function0 onAction;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onOpen;
    public final Function0 onDismiss;
    public final Function1 onRetry;
    public final EditionState config;
    public final x1.t_2 modifier;
    public final int flags;
    public final int extraFlags;

    public EditionComposeAction(s8.b_2 loadingIndicator, Function2 function2, y2_2 stateReader, y2_2 stateReader2, boolean z, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function0 function04, Function1 function13, EditionState state, x1.t_2 modifier, int i, int i2) {
        this.store = loadingIndicator;
        this.content = function2;
        this.state = stateReader;
        this.list = stateReader2;
        this.flag = z;
        this.onClick = function0;
        this.onAction = function02;
        this.onBack = function03;
        this.onSelect = function1;
        this.onOpen = function12;
        this.onDismiss = function04;
        this.onRetry = function13;
        this.config = state;
        this.modifier = modifier;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a j1.s_2, or the cast throws ClassCastException; the second
        // is unboxed as a Number, but its value is discarded.
        j1.s_2 composer = (j1.s_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = j1.j_2.I(flags | 1);
        int changedExtraFlags = j1.j_2.I(extraFlags);
        // The arguments follow constructor order, except that the composer is inserted just before
        // the two flag values.
        com.bumptech.glide.c_2.c(store, content, state, list, flag, onClick, onAction, onBack, onSelect, onOpen, onDismiss, onRetry, config, modifier, composer, changedFlags, changedExtraFlags);
        return Unit.INSTANCE;
    }
}
