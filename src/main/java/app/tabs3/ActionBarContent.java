/*
 * Renders a clickable surface with corners rounded by 4 each time it is invoked with a composer
 * and a changed mask. The surface takes its padding from the holder. Its body is a nested
 * composable built from the holder and the stored content. The stored click callback, modifier,
 * enabled flag and colors reach the surface unchanged, so each instance fixes one appearance and
 * repeats the same render on every call.
 */
package app.tabs3;

import animation.sheet.ClickableSurface;
import animation.sheet.ContentPayload;
import app.keyword.ui.ComposeLambda;
import app.state.Composer;
import composable.ComposableLambda;
import composable.ComposeLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.LayoutPadding;
import modifier.Modifier3;
import shape.CornerShape;
import shape.CornerShapes;

public final class ActionBarContent implements Function2 {
    public final TextFieldPredicate holder;
    public final Function0 onClick;
    public final Modifier3 modifier;
    public final boolean enabled;
    public final ContentPayload colors;
    public final Function2 content;

    public ActionBarContent(TextFieldPredicate holder, Function0 onClick, Modifier3 modifier, boolean enabled, ContentPayload colors, Function2 content) {
        this.holder = holder;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the mask equal 2 and the composer reports it can skip, the
        // render is bypassed. For example, a mask of 6 (binary 110) with skipping on takes this
        // branch, while 7 does not.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CornerShape shape = CornerShapes.rounded(4);
            TextFieldPredicate holder = this.holder;
            LayoutPadding padding = holder.contentPadding;
            ComposableLambda body = ComposeLambdaFactory.composableLambda(-221735346, new ComposeLambda(7, holder, this.content), composer);
            ClickableSurface.render(this.onClick, this.modifier, this.enabled, shape, this.colors, null, null, padding, body, composer, 805306368, 352);
        }
        return Unit.INSTANCE;
    }
}
