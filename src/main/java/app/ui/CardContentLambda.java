/*
 * Holds every argument of one advertisement card call and replays it through g5_2.h when invoked
 * with a composer and an Integer. Nothing is computed here beyond setting bit 0 of the captured
 * flags.
 */
package app.ui;

import ads.source.types.Advertisement;
import com.google.android.gms.internal.measurement.g5_2;
import app.state.j_2;
import app.state.s_2;
import app.state.y2_2;
import x1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    public final Advertisement advertisement;
    public final boolean enabled;
    public final int index;
    public final int count;
    public final Function2 content;
    public final y2_2 state;
    public final boolean selected;
    public final String label;
    public final boolean expanded;
    public final t_2 modifier;
    /**
     * Flags from the original call, e.g. 0 reaches j_2.I as 1 and 2 as 3.
     */
    public final int changedFlags;

    public CardContentLambda(Advertisement advertisement, boolean enabled, int index, int count, Function2 content, y2_2 state, boolean selected, String label, boolean expanded, t_2 modifier,
            int changedFlags) {
        this.advertisement = advertisement;
        this.enabled = enabled;
        this.index = index;
        this.count = count;
        this.content = content;
        this.state = state;
        this.selected = selected;
        this.label = label;
        this.expanded = expanded;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Casting fails with ClassCastException if the first argument is not the composer type;
        // the Integer in the second is only checked, not read.
        s_2 composer = (s_2) obj1;
        ((Integer) obj2).getClass();
        int flags = j_2.I(this.changedFlags | 1);
        // index and count are both ints, so swapping them would still compile; the order must
        // match the parameters of g5_2.h.
        g5_2.h(this.advertisement, this.enabled, this.index, this.count, this.content, this.state, this.selected, this.label, this.expanded, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
