/*
 * Supplies the text content for four splash and terms buttons as composable lambdas, one shared
 * instance per label, with kind selecting the label and style to draw. Every branch first checks
 * the changed flags and skips drawing when the composer allows it. Otherwise it resolves a string
 * resource and passes it to TextBlock.Text. Where a branch needs typography or colours, it takes
 * them from theme host slots.
 */
package app.dispatch3;

import android.support.v4.media.session.ComposeViewHelpers;

import animation.sheet.TextBlock;

import app.state.Composer;
import app.text2.ParagraphStyle;
import app.textstyle.LayoutCallback;
import app.textstyle.TextDecorationStyle;
import app.theme.AppTypography;
import app.theme.ThemeColors;
import app.theme.ThemeHost;

import com.ixvano.android.dmenunews.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashButtonContent implements Function2 {
    /**
     * These four shared instances are the only ones created here. Kind 0 is update, 1 is not now,
     * 2 is open terms and 3 is accept and start; 3 is reached through the default branch.
     */
    public static final SplashButtonContent acceptButton = new SplashButtonContent(3);
    public static final SplashButtonContent notNowButton = new SplashButtonContent(1);
    public static final SplashButtonContent termsButton = new SplashButtonContent(2);
    public static final SplashButtonContent updateButton = new SplashButtonContent(0);
    public final int kind;

    public SplashButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) obj;
                // Low bits equal to 2 mean the inputs did not change, so when skipping is allowed
                // the previous text is reused.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The update label uses the default colour and style throughout.
                    TextBlock.Text(ComposeViewHelpers.getStringResource(R.string.splash_update_app, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = ComposeViewHelpers.getStringResource(R.string.splash_not_now, composer);
                    ParagraphStyle button16100 = ((AppTypography) composer.consume(ThemeHost.localSlotTwo)).button16100;
                    // The not-now label takes the content colour and the button typography, and
                    // turns off text decoration.
                    TextBlock.Text(stringResource, null, ((ThemeColors) composer.consume(ThemeHost.localSlotFour)).contentColor(), 0L, null, 0L, TextDecorationStyle.none, null, 0L, 0, false, 0, 0, null, button16100, composer, 805306368, 0, 130554);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource2 = ComposeViewHelpers.getStringResource(R.string.terms_open, composer);
                    ParagraphStyle articleSmall16 = ((AppTypography) composer.consume(ThemeHost.localSlotTwo)).articleSmall16;
                    // The open-terms label uses article typography with no decoration and a layout
                    // callback, but keeps the default colour.
                    TextBlock.Text(stringResource2, null, 0L, 0L, null, 0L, TextDecorationStyle.none, new LayoutCallback(3), 0L, 0, false, 0, 0, null, articleSmall16, composer, 805306368, 0, 129534);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The accept label takes the button colour from the theme and the same layout
                    // callback as the terms link.
                    TextBlock.Text(ComposeViewHelpers.getStringResource(R.string.terms_accept_and_start, composer), null, ((ThemeColors) composer.consume(ThemeHost.localSlotFour)).buttonColor(), 0L, null, 0L, null, new LayoutCallback(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261114);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
