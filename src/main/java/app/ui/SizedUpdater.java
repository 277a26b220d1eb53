/*
 * Wraps UiHelpers.TimelineImage as a Function2 that is invoked with a ComposeContext and an
 * Integer. The six values captured at construction are passed back unchanged on each call. There
 * is no kind switch.
 */
package app.ui;

import app.ui.common.ComposeUtils;
import app.tabs2.PhotoAspectRatio;
import app.core2.BaseDecoder;
import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.ui3.UiHelpers;
import modifier.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedUpdater implements Function2 {
    public final ComposeUtils modifier;
    public final PhotoAspectRatio shape;
    public final boolean enabled;
    public final BaseDecoder border;
    /**
     * Passed to TimelineImage between the BaseDecoder and the state, in constructor order.
     */
    public final float elevation;
    public final Modifier3 state;
    public final int flags;

    public SizedUpdater(ComposeUtils modifier, PhotoAspectRatio shape, boolean enabled, BaseDecoder border, float elevation, Modifier3 state, int flags) {
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.border = border;
        this.elevation = elevation;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Flags 4 becomes 5 before updateChangedFlags.
        int changed = ComposeFlags.updateChangedFlags(flags | 1);
        UiHelpers.TimelineImage(modifier, shape, enabled, border, elevation, state, composer, changed);
        return Unit.INSTANCE;
    }
}
