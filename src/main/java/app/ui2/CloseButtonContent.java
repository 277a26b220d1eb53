/*
 * Draws the close label as composable content, or skips the group when the composer reports that
 * nothing changed.
 */
package app.ui2;

import animation.sheet.TextBlock;

import app.state.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public static final CloseButtonContent instance = new CloseButtonContent();

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // It skips only when the low two bits of changed equal 2 and the composer is skipping:
        // changed=2 while skipping skips, and changed=0 always draws.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.isSkipping()) {
            TextBlock.draw(android.support.v4.media.session.b_2.C(com.ixvano.android.dmenunews.R.string.close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
