/*
 * Re-runs SearchComposeKt.RelativeTimestamp with the timestamp, modifier, enabled and highlight
 * flags and defaults mask saved at construction. The composer comes from invoke's first argument,
 * and the second argument is not read.
 */
package app.tabs3;

import app.state.Composer;
import app.state.ComposerKt;
import app.ui.search.SearchComposeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier3;

public final class DualModeLambda implements Function2 {
    public final int variant;
    public final long timestamp;
    public final Modifier3 modifier;
    public final boolean enabled;
    public final boolean isHighlighted;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters arrive in a different order from the fields: variant is the last argument, after
     * the changed and defaults masks.
     */
    public DualModeLambda(long timestamp, Modifier3 modifier, boolean enabled, boolean isHighlighted, int changed, int defaults, int variant) {
        this.variant = variant;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isHighlighted = isHighlighted;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0: {
                // The saved changed mask gets its lowest bit set before updateChangedFlags sees
                // it, so a saved 0 goes in as 1 and a saved 4 as 5. $$default passes through
                // unchanged.
                int changed = ComposerKt.updateChangedFlags(this.$$changed | 1);
                long timestamp = this.timestamp;
                Modifier3 modifier = this.modifier;
                boolean enabled = this.enabled;
                boolean isHighlighted = this.isHighlighted;
                SearchComposeKt.RelativeTimestamp(timestamp, modifier, enabled, isHighlighted, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposerKt.updateChangedFlags(this.$$changed | 1);
                long timestamp = this.timestamp;
                Modifier3 modifier = this.modifier;
                boolean enabled = this.enabled;
                boolean isHighlighted = this.isHighlighted;
                SearchComposeKt.RelativeTimestamp(timestamp, modifier, enabled, isHighlighted, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
