/*
 * Captures every argument of ComposeUtils.FollowTabContent and replays that call when invoked with
 * a Composer. The three int fields are masks, not content. changedFlags gets bit 0 set before
 * updateChangedFlags, defaultFlags goes through updateChangedFlags unchanged, and extraFlags is
 * passed as given.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.common.ComposeUtils;
import app.timeline2.FollowTimelineViewModel;
import app.state.Composer;
import app.state.ComposerKt;
import app.tabs.TabItem;
import app.tabs3.SnackbarShower;

import ui.modifier.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final TabItem state;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final SnackbarShower snackbarShower;
    public final boolean expanded;
    public final boolean selected;
    public final boolean visible;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function1 onFocus;
    public final Modifier modifier;
    public final FollowTimelineViewModel colors;
    /**
     * The three masks are kept separate because each is treated differently at the call. They are
     * passed after the Composer in the order changedFlags, defaultFlags, extraFlags.
     */
    public final int changedFlags; public final int defaultFlags; public final int extraFlags;

    /**
     * Stores all twenty-one arguments as given, without checks.
     */
    public ScreenContentLambda(TabItem state, String title, String subtitle, boolean enabled, Function0 onClick, Function0 onLongClick, SnackbarShower snackbarShower, boolean expanded, boolean selected, boolean visible, Function1 onChange, Function1 onSelect, Function0 onOpen, Function0 onClose, Function0 onRetry, Function1 onFocus, Modifier modifier, FollowTimelineViewModel colors, int changedFlags, int defaultFlags, int extraFlags) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.snackbarShower = snackbarShower;
        this.expanded = expanded;
        this.selected = selected;
        this.visible = visible;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onFocus = onFocus;
        this.modifier = modifier;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Example: a changedFlags of 0 is sent as updateChangedFlags(1), while a defaultFlags of 0
        // is sent as updateChangedFlags(0).
        ComposeUtils.FollowTabContent(state, title, subtitle, enabled, onClick, onLongClick, snackbarShower, expanded, selected, visible, onChange, onSelect, onOpen, onClose, onRetry, onFocus, modifier, colors, composer, ComposerKt.updateChangedFlags(changedFlags | 1), ComposerKt.updateChangedFlags(defaultFlags), extraFlags);
        return Unit.INSTANCE;
    }
}
