/*
 * Replays one keyword composable from a Composer, using the primary, secondary, onAction, modifier
 * and changed values captured at construction. Both branches pass identical arguments in the same
 * order; only the target function differs.
 */
package app.ui.compose;

import app.compose.timeline.TimelineHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes one screen with the arguments captured at construction; variant 0 selects
 * renderKeywordTabs, any other value selects renderRecommendedKeywords.
 */
public final class ComposeSlotLambda implements Function2 {

    public final int variant;

    public final r60.b_2 primary;

    public final r60.b_2 secondary;

    public final Function3 onAction;

    public final Modifier modifier;

    public final int changed;

    public ComposeSlotLambda(r60.b_2 primary, r60.b_2 secondary, Function3 onAction, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is only null-checked, because getClass throws
                // NullPointerException on null; its value is ignored and the captured changed bits
                // are used instead.
                obj2.getClass();
                // The low bit is ORed into changed before updateChangedFlags; for example, changed
                // 0 becomes 1 and 6 becomes 7.
                TimelineHelpers.renderKeywordTabs(this.primary, this.secondary, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                obj2.getClass();
                TimelineHelpers.renderRecommendedKeywords(this.primary, this.secondary, this.onAction, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
