/*
 * Captures the arguments for AppUtils.TabContent in a Function2, so the call can be replayed later
 * with a Composer. The eleven constructor arguments are stored unchanged and passed back in the
 * same order, followed by the composer and the flags built from the stored changed value.
 */
package app.coroutines;

import app.news.ui.TutorialActions;
import app.ranking.UserTab;
import app.state.Composer;
import app.state.ComposerKt;
import app.ui.layout.Modifier3;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderAction implements Function2 {
    public final UserTab state;
    public final Function1 onClick;
    public final boolean flag1;
    public final boolean flag2;
    public final Function0 onRetry;
    public final String title;
    public final String subtitle;
    public final boolean flag3;
    public final TutorialActions scope;
    public final Modifier3 host;
    /**
     * Kept so that each replay starts from the caller's original change bits. For example, 6
     * becomes 6 | 1 = 7 before it reaches updateChangedFlags.
     */
    private final int changed;

    public ContentRenderAction(UserTab state, Function1 function1, boolean flag1, boolean flag2, Function0 function0,
                        String title, String subtitle, boolean flag3, TutorialActions tutorialActions,
                        Modifier3 modifier3, int i) {
        this.state = state;
        this.onClick = function1;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.onRetry = function0;
        this.title = title;
        this.subtitle = subtitle;
        this.flag3 = flag3;
        this.scope = tutorialActions;
        this.host = modifier3;
        this.changed = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // The cast of obj fails with ClassCastException unless it is a Composer. The Integer on
        // the next line is only type-checked, and its value is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are derived from the changed value captured at construction, with the force bit set.
        int flags = ComposerKt.updateChangedFlags(changed | 1);
        // Argument order must match TabContent's parameter order, since the values are passed by
        // position with no conversion.
        AppUtils.TabContent(state, onClick, flag1, flag2,
                onRetry, title, subtitle, flag3,
                scope, host, composer, flags);
        return Unit.a;
    }
}
