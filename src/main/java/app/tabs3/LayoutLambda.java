/*
 * Re-runs BlobCodec.show with the stored spacing and modifier and the composer from invoke's first
 * argument. The saved changed mask goes through updateChangedFlags with its lowest bit set; for
 * example, a saved 8 becomes 9.
 */
package app.tabs3;

import app.state.Composer;
import app.state.ComposerKt;
import app.ui.search.BlobCodec;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier3;

public final class LayoutLambda implements Function2 {
    public final float spacing;
    public final Modifier3 modifier;
    public final int $changed;

    public LayoutLambda(float spacing, Modifier3 modifier, int changed) {
        this.spacing = spacing;
        this.modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ComposerKt.updateChangedFlags(this.$changed | 1);
        BlobCodec.show(this.spacing, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
