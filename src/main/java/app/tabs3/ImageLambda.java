/*
 * Re-runs d_2.h with the stored modifier, width, height, shape and content, taking the composer
 * from invoke's first argument and ignoring the second.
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

public final class ImageLambda implements Function2 {
    public final Modifier3 modifier;
    public final float width;
    public final float height;
    public final LayoutShape shape;
    public final ComposableLambda content;

    public ImageLambda(Modifier3 modifier, float width, float height, LayoutShape shape, ComposableLambda content, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask handed on comes from the fixed value 25015 passed through updateChangedFlags,
        // so every call passes the same flags whatever was given to the constructor.
        int changed = ComposerKt.updateChangedFlags(25015);
        d_2.h(this.modifier, this.width, this.height, this.shape, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
