/*
 * Replays g5_2.i with an advertisement, its state and layout values captured at construction,
 * taking the composer from the first argument and checking that the second is an Integer.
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

public final class RowContentLambda implements Function2 {
    public final boolean enabled;
    public final Advertisement advertisement;
    public final y2_2 state;
    public final boolean selected;
    public final float spacing;
    public final int index;
    public final int count;
    public final t_2 modifier;
    /**
     * Flags from the original call; bit 0 is set before j_2.I, so 4 becomes 5.
     */
    public final int changedFlags;

    public RowContentLambda(boolean enabled, Advertisement advertisement, y2_2 state, boolean selected, float spacing, int index, int count, t_2 modifier, int changedFlags) {
        this.enabled = enabled;
        this.advertisement = advertisement;
        this.state = state;
        this.selected = selected;
        this.spacing = spacing;
        this.index = index;
        this.count = count;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        s_2 composer = (s_2) obj1;
        ((Integer) obj2).getClass();
        int flags = j_2.I(this.changedFlags | 1);
        // spacing is a float and index and count are ints; the order must follow g5_2.i because
        // swapping index and count still compiles.
        g5_2.i(this.enabled, this.advertisement, this.state, this.selected, this.spacing, this.index, this.count, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
