/*
 * Composable body that draws an icon tinted with the surface color token, or skips all work when
 * the composer reports nothing to redo.
 */
package app.terms3;

import layout.ColorToken;
import layout.ColorTokens;

import app.state.Composer;

import app.compose.timeline.TimelineHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TermsPreviewContent implements Function2 {

    public static final TermsPreviewContent INSTANCE = new TermsPreviewContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();

        // Skipping needs both conditions. The low two bits of changed must equal 2 (changed=6
        // qualifies, since 6&3=2; changed=7 does not), and getSkipping must be true.
        if ((flags & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            ColorToken color = ColorTokens.surface;
            TimelineHelpers.renderIcon(color, c, 6);
        }

        return Unit.INSTANCE;
    }
}
