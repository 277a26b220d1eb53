/*
 * Captures every argument of RankingPager at construction and replays them when invoked with a
 * composer, so the pager can be handed on as a two-argument composable function. Unlike the direct
 * call in RankingScreen, it forwards its own content modifier and tab view model.
 */
package app.ranking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rankingpager.RankingPagerKt;

public final class RankingTabsContent implements Function2 {
    public final boolean hasTabs;
    public final Function1 onTabSelected;
    public final Function1 onPageChanged;
    public final Function1 onTabClick;
    public final boolean isScrollable;
    public final boolean isCompact;
    public final boolean isEnabled;
    public final Function0 onBack;
    public final e1.l modifier;
    public final RankingPeriod uiState;
    public final Function1 onSwipe;
    public final x1.t_2 contentModifier;
    public final RankingTabViewModel viewModel;

    /**
     * The trailing changed parameter is discarded; only the stored fields reach RankingPager.
     */
    public RankingTabsContent(boolean hasTabs, Function1 onTabSelected, Function1 onPageChanged, Function1 onTabClick,
            boolean isScrollable, boolean isCompact, boolean isEnabled, Function0 function, e1.l modifier,
            RankingPeriod uiState, Function1 function1, x1.t_2 contentModifier, RankingTabViewModel viewModel,
            int changed) {
        this.hasTabs = hasTabs;
        this.onTabSelected = onTabSelected;
        this.onPageChanged = onPageChanged;
        this.onTabClick = onTabClick;
        this.isScrollable = isScrollable;
        this.isCompact = isCompact;
        this.isEnabled = isEnabled;
        this.onBack = function;
        this.modifier = modifier;
        this.uiState = uiState;
        this.onSwipe = function1;
        this.contentModifier = contentModifier;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j1.s_2 composer = (j1.s_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 221239 rather than from changedArg, which above is only
        // cast to Integer and null-checked through getClass.
        int flags = j1.j_2.I(221239);
        RankingPagerKt.RankingPager(hasTabs, onTabSelected, onPageChanged, onTabClick, isScrollable, isCompact,
                isEnabled, onBack, modifier, uiState, onSwipe, contentModifier, viewModel, composer, flags);
        return Unit.a;
    }
}
