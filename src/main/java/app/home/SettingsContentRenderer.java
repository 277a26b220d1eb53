/*
 * Stores the ten arguments of TimelineHelpers.renderTimelineTabBar and one flag word, and forwards
 * them with the Composer when invoked with two arguments. The second argument is ignored, and the
 * result is always Unit.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.timeline.TimelineHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContentRenderer implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final int changedFlags;
    public final Function0 onClick;
    public final MainTabViewModel state;
    public final Function0 onRetry;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onConfirm;
    public final Function0 onLongClick;

    /**
     * Argument order matches the renderTimelineTabBar call, and six of the parameters are
     * Function0, so reordering them still compiles but wires callbacks to the wrong slots.
     */
    public SettingsContentRenderer(boolean enabled, Function0 onClick, Function1 onValueChange, Function0 onLongClick, Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Modifier modifier, MainTabViewModel state, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onLongClick = onLongClick;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // One flag word is enough here, and bit 0 is forced on before conversion, so a stored 0
        // becomes 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        TimelineHelpers.renderTimelineTabBar(enabled, onClick, onValueChange, onLongClick, onRetry, onDismiss, onConfirm, onCancel, modifier, state, composer, $changed);
        return Unit.INSTANCE;
    }
}
