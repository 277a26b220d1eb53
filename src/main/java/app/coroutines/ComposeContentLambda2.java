/*
 * Holds every argument of a renderSportsSubTabs call so that the call can be replayed later as a
 * two-argument function. invoke takes a composer and a changed value and recomputes the two flag
 * words from the stored ones. It then calls renderSportsSubTabs with the stored values in their
 * original order, plus the composer. The object has only final fields, so repeated invocations
 * pass the same inputs each time.
 */
package app.coroutines;

import app.news.ui.TutorialActions;
import app.ranking.UserTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 implements Function2 {

    public final TutorialActions onChange;
    public final String description;
    public final Function1 onDismiss;
    public final boolean isExpanded;
    public final String label;
    public final boolean isEnabled;
    public final Function1 onItemClick;
    public final Function1 onLongClick;
    public final boolean isLoading;
    public final boolean isVisible;
    public final boolean isSelectedTab;
    public final Function0 onRetry;
    public final x1.t_2 modifier;
    /**
     * flagsMask and changedFlags are kept raw; invoke transforms them on every call instead of
     * once here.
     */
    public final int flagsMask;
    public final int changedFlags;
    public final UserTab owner;
    public final SportsGenreViewModel viewModel;

    public ComposeContentLambda2(
            UserTab owner,
            String label,
            String description,
            boolean isEnabled,
            TutorialActions onChange,
            boolean isExpanded,
            Function1 onItemClick,
            Function1 onDismiss,
            Function1 onLongClick,
            boolean isLoading,
            boolean isVisible,
            boolean isSelectedTab,
            Function0 onRetry,
            x1.t_2 modifier,
            SportsGenreViewModel viewModel,
            int flagsMask,
            int changedFlags
    ) {
        this.owner = owner;
        this.label = label;
        this.description = description;
        this.isEnabled = isEnabled;
        this.onChange = onChange;
        this.isExpanded = isExpanded;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.onLongClick = onLongClick;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.isSelectedTab = isSelectedTab;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.flagsMask = flagsMask;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.s_2 composer = (j1.s_2)composerArg;
        ((Number)changedArg).intValue();
        // The low bit is set on flagsMask before j1.j_2.I transforms it, while changedFlags goes
        // in unmodified; for example, a stored 4 becomes 5 before the call.
        int updatedFlags = j1.j_2.I(this.flagsMask | 1);
        int updatedChanged = j1.j_2.I(this.changedFlags);
        // The argument order must match renderSportsSubTabs exactly: the composer comes after the
        // view model, and the two computed ints come last.
        SportsSubTabListKt.renderSportsSubTabs(
                this.owner,
                this.label,
                this.description,
                this.isEnabled,
                this.onChange,
                this.isExpanded,
                this.onItemClick,
                this.onDismiss,
                this.onLongClick,
                this.isLoading,
                this.isVisible,
                this.isSelectedTab,
                this.onRetry,
                this.modifier,
                this.viewModel,
                composer,
                updatedFlags,
                updatedChanged
        );
        return Unit.INSTANCE;
    }
}
