/*
 * Composable body that draws the R.string.splash_not_now text on the splash screen. It takes the
 * composer and change flags, and either skips the body or renders the text with TextBlock.render.
 * The paragraph style is the theme typography's thumbnail15135 and the color is the theme's
 * secondaryText, both read from ThemeHost locals through composer.consume, so the text follows
 * whichever theme is current. The instance holds no state, so the single INSTANCE is shared.
 */
package app.login;

import animation.sheet.TextBlock;

import app.state.Composer;

import app.text2.ParagraphStyle;

import app.theme.AppTypography;
import app.theme.ThemeColors;
import app.theme.ThemeHost;

import com.ixvano.android.dmenunews.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import textformat.TextAlignOption;
import textformat.TextDecorationStyle;

public final class SplashNotNowContent implements Function2 {
    public static final SplashNotNowContent INSTANCE = new SplashNotNowContent();

    @Override
    public final Object invoke(Object obj, Object integer) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two flag bits equal 2 and the composer also
        // reports it may skip; any other flag value, such as 0 or 3, recomposes it.
        if ((((Number) integer).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String stringResource = android.support.v4.media.session.b_2.C(R.string.splash_not_now, composer);
            ParagraphStyle textStyle = ((AppTypography) composer.consume(ThemeHost.localSlotTwo)).thumbnail15135;
            long color = ((ThemeColors) composer.consume(ThemeHost.localSlotFour)).secondaryText();
            TextAlignOption alignment = new TextAlignOption(3);
            TextBlock.render(
                    stringResource,
                    null,
                    color,
                    0L,
                    null,
                    0L,
                    TextDecorationStyle.DEFAULT,
                    alignment,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    805306368,
                    0,
                    129530
            );
        }
        // Unit is returned on both the skip path and the render path.
        return Unit.INSTANCE;
    }
}
