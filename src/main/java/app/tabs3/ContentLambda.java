/*
 * Draws a Scaffold in the theme's surface color, with a nested composable body that shows the
 * stored title, color, enabled flag and callback. The CornerShape stored as alignment is both the
 * Scaffold's shape and the body's shape, so changing it affects both.
 */
package app.tabs3;

import animation.sheet.Scaffold;
import app.state.Composer;
import app.theme.ThemeColors;
import app.theme.ThemeHost;
import composable.ComposableLambda;
import composable.ComposeLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import modifier.Modifier3;
import shape.CornerShape;

public final class ContentLambda implements Function2 {
    public final Modifier3 modifier;
    public final CornerShape alignment;
    public final Function0 content;
    public final boolean enabled;
    public final String title;
    public final long color;

    public ContentLambda(Modifier3 modifier, CornerShape alignment, Function0 content, boolean enabled, String title, long color) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
        this.enabled = enabled;
        this.title = title;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the low two bits of the mask are 2 while the composer reports it can skip, this skips
        // straight to the group end and draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The color is read inside invoke rather than at construction, so each run uses the
            // ThemeColors value the composer supplies at that moment.
            long surfaceColor = ((ThemeColors) composer.consume(ThemeHost.localSlotFour)).surfaceColor();
            String title = this.title;
            long color = this.color;
            Function0 content = this.content;
            boolean enabled = this.enabled;
            CornerShape shape = this.alignment;
            ComposableLambda body = ComposeLambdaFactory.composableLambda(734069306, new TitleContentLambda(content, enabled, shape, title, color), composer);
            Scaffold.render(this.modifier, shape, surfaceColor, 0L, 0.0f, 0.0f, null, body, composer, 12582912, 120);
        }
        return Unit.INSTANCE;
    }
}
