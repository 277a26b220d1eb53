/*
 * Re-runs g5_2.f with the stored visibility flag and value-change callback and the composer from
 * invoke's first argument. It also passes the saved changed mask with bit 0 set through
 * updateChangedFlags and the saved default mask. The second argument of invoke is not read.
 */
package app.tabs3;

import app.state.Composer;
import app.state.ComposerKt;
import com.google.android.gms.internal.measurement.g5_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {
    public final boolean visible;
    public final Function1 onValueChange;
    public final int $changed;
    public final int $default;

    public ParamLambda(boolean visible, Function1 onValueChange, int changed, int defaults) {
        this.visible = visible;
        this.onValueChange = onValueChange;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ComposerKt.updateChangedFlags(this.$changed | 1);
        boolean visible = this.visible;
        Function1 onValueChange = this.onValueChange;
        int defaults = this.$default;
        g5_2.f(visible, onValueChange, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
