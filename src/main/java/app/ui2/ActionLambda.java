/*
 * Wraps one of two composable calls as a function taking a Composer and an Integer, so the call
 * can be repeated with the arguments captured at construction. The mode field is set by the
 * constructor used. Mode 0 calls FollowKeywordsHeader, and any other mode calls CategoryLabelsRow.
 */
package app.ui2;

import app.ui.common.ComposeUtils;
import app.requests.AnalyticsRequestV2;
import app.state.Composer;
import app.state.ComposerKt;

import ui.modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int mode;
    public final AnalyticsRequestV2 content;
    public final Function1 onAction;
    public final int flags;
    public final Modifier theme;

    // mode 1
    public ActionLambda(AnalyticsRequestV2 content, int flags, Function1 onAction, Modifier theme, int unused) {
        mode = 1;
        this.content = content;
        this.flags = flags;
        this.onAction = onAction;
        this.theme = theme;
    }

    // mode 0
    public ActionLambda(AnalyticsRequestV2 content, Modifier theme, Function1 onAction, int flags) {
        mode = 0;
        this.content = content;
        this.theme = theme;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        Composer composer = (Composer) p1;
        switch (mode) {
            case 0:
                // Bit 0 of the captured mask is set before updateChangedFlags, whereas mode 1
                // always sends the fixed mask 3073.
                ComposeUtils.FollowKeywordsHeader(content, theme, onAction, composer, ComposerKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;

            default:
                ComposeUtils.CategoryLabelsRow(content, flags, onAction, theme, composer, ComposerKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
        }
    }
}
