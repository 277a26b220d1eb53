/*
 * Re-runs d_2.g with the stored modifier, shape, width, height and content, plus the saved changed
 * and default masks, using the composer from invoke's first argument.
 */
package app.tabs3;

import app.state.Composer;
import app.state.ComposerKt;
import com.bumptech.glide.d_2;
import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.LayoutShape;
import modifier.Modifier3;

public final class ImageOverlayLambda implements Function2 {
    public final Modifier3 modifier;
    public final LayoutShape shape;
    public final float width;
    public final float height;
    public final ComposableLambda content;
    public final int $changed;
    public final int $default;

    /**
     * Shape comes second here, before width and height, the reverse of ImageLambda's order. Width
     * and height are both floats, so exchanging them would still compile.
     */
    public ImageOverlayLambda(Modifier3 modifier, LayoutShape shape, float width, float height, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.content = content;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the saved mask is set before updateChangedFlags, so a saved 2 is passed as 3.
        int changed = ComposerKt.updateChangedFlags(this.$changed | 1);
        d_2.g(this.modifier, this.shape, this.width, this.height, this.content, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
