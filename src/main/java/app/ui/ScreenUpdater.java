/*
 * Wraps one of two MeasurementUtils advertisement render calls as a Function2 that is invoked with
 * a ComposeContext and an Integer. Kind 0 calls renderAdvertisement and every other kind calls
 * renderAdvertisementAlt. Both receive the same enabled flag, Advertisement, StateReader and
 * modifier captured at construction.
 */
package app.ui;

import com.google.android.gms.internal.measurement.MeasurementUtils;

import ads.source.types.Advertisement;
import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.state.StateReader;
import modifier.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenUpdater implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Advertisement state;
    public final StateReader owner;
    public final Modifier3 holder;
    public final int flags;

    public ScreenUpdater(boolean enabled, Advertisement state, StateReader owner, Modifier3 holder, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
        this.owner = owner;
        this.holder = holder;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The two branches differ only in which render method they call.
        switch (kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // Flags 0 becomes 1 before updateChangedFlags, and the result is passed as the
                // last argument.
                int changed = ComposeFlags.updateChangedFlags(flags | 1);
                MeasurementUtils.renderAdvertisement(enabled, state, owner, holder, composer, changed);
                return Unit.INSTANCE;
            // Any kind other than 0 uses the alternate renderer.
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                MeasurementUtils.renderAdvertisementAlt(enabled, state, owner, holder, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
