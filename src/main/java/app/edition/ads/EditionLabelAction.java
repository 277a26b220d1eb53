/*
 * Captures a label, two callbacks, two booleans and a modifier; when invoked with a composer, it
 * forwards them to c_2.h together with a value produced by I.
 */
package app.edition.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditionLabelAction implements Function2 {
    public final x1.t_2 modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final boolean visible;
    public final String label;

    /**
     * The trailing int parameter is accepted but not stored, so it has no effect on invoke.
     */
    public EditionLabelAction(Function0 onClick, Function0 onLongClick, String label, boolean enabled, boolean visible, x1.t_2 modifier, int i) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j1.s_2 composer = (j1.s_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = j1.j_2.I(1);
        com.bumptech.glide.c_2.h(onClick, onLongClick, label, enabled, visible, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
