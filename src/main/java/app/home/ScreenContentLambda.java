/*
 * Holds the 22 arguments of TimelineHelpers.renderTimelineTabs and three changed-flag words, and
 * calls that function when invoked with a Composer. Each call rebuilds the three words from the
 * stored values through RecomposeScopeImplKt.updateChangedFlags. Repeated invocations therefore
 * pass identical flags and arguments, and only the Composer can differ. The Unit return value
 * carries no result.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import android.content.Context;

import app.compose.timeline.TimelineHelpers;
import app.ui3.UiHelpers;

import app.background.tasks.d2_2;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    public final SportsSubTabListData tabList;
    /**
     * Three flag words are stored because renderTimelineTabs takes three: changedFlags feeds
     * $changed, changedFlags2 feeds $changed2 and changedFlags3 feeds $changed3.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final UiHelpers viewModel;
    public final boolean isRefreshing;
    public final d2.c_2 tabSettings;
    public final Function0 onLoadMore;
    public final EventSender state;
    public final Function3 scrollHandler;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onDismissDialog;
    public final Function1 onSelectTab;
    public final int changedFlags3;
    public final Function0 onPullRefresh;
    public final Function0 onEmpty;
    public final Function1 onItemClick;
    public final Context context;
    public final boolean isLoading;
    public final Modifier modifier;
    public final Function0 onScrollEnd;
    public final d2_2 theme;
    public final Function0 onShowDialog;
    public final Function0 onError;
    public final Function1 onTabChange;

    /**
     * Parameter order is the order renderTimelineTabs expects, which differs from the field
     * declaration order, and any reordering here must be mirrored in invoke. Many neighbouring
     * parameters are Function0 or boolean, so a swap would still compile.
     */
    public ScreenContentLambda(EventSender state, d2_2 theme, Function1 onTabChange, Function1 onItemClick, Function0 onRetry, boolean isLoading, boolean isRefreshing, Function0 onBack, d2.c_2 tabSettings, SportsSubTabListData tabList, Function0 onPullRefresh, Function0 onScrollEnd, Function0 onError, Function3 scrollHandler, Function0 onEmpty, Function0 onLoadMore, UiHelpers viewModel, Context context, Function0 onShowDialog, Function0 onDismissDialog, Function1 onSelectTab, Modifier modifier, int changedFlags, int changedFlags2, int changedFlags3) {
        this.state = state;
        this.theme = theme;
        this.onTabChange = onTabChange;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.onBack = onBack;
        this.tabSettings = tabSettings;
        this.tabList = tabList;
        this.onPullRefresh = onPullRefresh;
        this.onScrollEnd = onScrollEnd;
        this.onError = onError;
        this.scrollHandler = scrollHandler;
        this.onEmpty = onEmpty;
        this.onLoadMore = onLoadMore;
        this.viewModel = viewModel;
        this.context = context;
        this.onShowDialog = onShowDialog;
        this.onDismissDialog = onDismissDialog;
        this.onSelectTab = onSelectTab;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored; the first must be a Composer or the cast throws.
        Composer composer = (Composer) obj;
        // Only the first word gets bit 0 forced on, so a stored 8 becomes 9 before
        // updateChangedFlags, while the other two words go to it unchanged.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);

        // The 22 captured values go first in constructor order, followed by the Composer and the
        // three converted words in the order they were computed.
        TimelineHelpers.renderTimelineTabs(state, theme, onTabChange, onItemClick, onRetry, isLoading, isRefreshing, onBack, tabSettings, tabList, onPullRefresh, onScrollEnd, onError, scrollHandler, onEmpty, onLoadMore, viewModel, context, onShowDialog, onDismissDialog, onSelectTab, modifier, composer, $changed, $changed2, $changed3);
        return Unit.INSTANCE;
    }
}
