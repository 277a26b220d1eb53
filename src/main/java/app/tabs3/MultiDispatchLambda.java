/*
 * Replays one of three composable calls chosen by variant. Each call gets the saved changed mask
 * with bit 0 set through updateChangedFlags, the saved default mask, the composer from invoke's
 * first argument and the stored modifier.
 */
package app.tabs3;

import app.state.Composer;
import app.state.ComposerKt;
import connection.ConnectionUtil;
import content.CpName;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier3;

public final class MultiDispatchLambda implements Function2 {
    public final int variant;
    public final Modifier3 modifier;
    public final int $changed;
    public final int $default;

    /**
     * Constructor arguments run changed, defaults, variant, modifier, which differs from the field
     * order.
     */
    public MultiDispatchLambda(int changed, int defaults, int variant, Modifier3 modifier) {
        this.variant = variant;
        this.modifier = modifier;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                CpName.show(ComposerKt.updateChangedFlags(this.$changed | 1), this.$default, composer, this.modifier);
                return Unit.INSTANCE;
            case 1:
                CpName.showAlternate(ComposerKt.updateChangedFlags(this.$changed | 1), this.$default, composer, this.modifier);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, such as 2 or -1, falls through to
            // ConnectionUtil.show.
            default:
                ConnectionUtil.show(ComposerKt.updateChangedFlags(this.$changed | 1), this.$default, composer, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
