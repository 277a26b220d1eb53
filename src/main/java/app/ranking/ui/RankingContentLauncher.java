/*
 * Captures every argument of RankingList at construction and replays them when invoked with a
 * composer, so the ranking list can be passed around as a two-argument composable function; each
 * call returns Unit.
 */
package app.ranking.ui;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rankinglist.RankingListKt;

public final class RankingContentLauncher implements Function2 {
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean isEmpty;
    public final RankingPeriod uiState;
    public final ScreenName screen;
    public final boolean isFirstLoad;
    public final boolean isCompact;
    public final Function1 onRetry;
    public final Function1 onItemClick;
    public final boolean isVisible;
    public final Function0 onBack;
    public final RankingViewModel content;
    public final x1.t_2 modifier;

    /**
     * The trailing changed parameter is accepted but not stored, so nothing from it reaches
     * RankingList.
     */
    public RankingContentLauncher(boolean isLoading, boolean isRefreshing, boolean isEmpty, RankingPeriod uiState,
            ScreenName screen, boolean isFirstLoad, boolean isCompact, Function1 function,
            Function1 function1, boolean isVisible, Function0 function2, RankingViewModel content, x1.t_2 modifier,
            int changed) {
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.isEmpty = isEmpty;
        this.uiState = uiState;
        this.screen = screen;
        this.isFirstLoad = isFirstLoad;
        this.isCompact = isCompact;
        onRetry = function;
        onItemClick = function1;
        this.isVisible = isVisible;
        onBack = function2;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.s_2 composer = (j1.s_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags sent to RankingList come from the constant 1, not from changedArg, which above
        // is only cast to Integer and null-checked through getClass.
        int flags = j1.j_2.I(1);
        RankingListKt.RankingList(isLoading, isRefreshing, isEmpty, uiState, screen, isFirstLoad, isCompact, onRetry,
                onItemClick, isVisible, onBack, content, modifier, composer, flags);
        return Unit.a;
    }
}
