/*
 * Reacts to each page index passed to j by keeping the ranking genre selection in step with the
 * pager. When the page differs from the current genre's position and no index is pending, it
 * records a flick transition for the new genre and asks the view model to select that genre.
 * Separately, when the page equals the pending index, it rewrites the selected tab state, clears
 * the deep-link flag and empties the pending index.
 */
package app.ranking.ui;

import app.badge.flow.y1_2;

import app.analytics2.AnalyticsService;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Flick;

import app.state.f1_2;
import app.state.y2_2;
import app.state.z0_2;

import kotlin.Unit;

import app.screen.RankingHeaderGenre;

import app.ranking.tabs.RankingTabIdNamePair;

public final class RankingPageSelectListener implements a70.j_2 {
    public final z0_2 pendingIndex;
    public final l0.x_2 tabController;
    public final AnalyticsService analyticsTracker;
    public final RankingTabViewModel viewModel;
    public final z0_2 selectedTab;
    public final z0_2 currentScreen;

    public RankingPageSelectListener(z0_2 pendingIndex, l0.x_2 tabController, AnalyticsService analyticsTracker,
            RankingTabViewModel viewModel, z0_2 selectedTab, z0_2 currentScreen) {
        this.pendingIndex = pendingIndex;
        this.tabController = tabController;
        this.analyticsTracker = analyticsTracker;
        this.viewModel = viewModel;
        this.selectedTab = selectedTab;
        this.currentScreen = currentScreen;
    }

    @Override
    public final Object j(Object page, m30.a_2 continuation) {
        int intValue = ((Number) page).intValue();
        y2_2 uiState = selectedTab;
        // indexOf returns -1 when currentGenreNamePair is absent from genreTabList, and -1 then
        // counts as differing from every page.
        int indexOf = ((RankingUiState) uiState.getValue()).genreTabList.indexOf(
                ((RankingUiState) uiState.getValue()).currentGenreNamePair);
        RankingTabViewModel viewModel = this.viewModel;
        z0_2 pending = pendingIndex;
        // Example: the current genre is at position 2, page 3 arrives and pending is null, so the
        // event is tracked and tab 3 is selected. If pending were 3 instead, this block is skipped
        // and the block below clears pending.
        if (indexOf != intValue && pending.getValue() == null) {
            p6.d_2 logger = q80.a_2.a;
            l0.x_2 pagerState = tabController;
            ((f1_2) pagerState.d.v).g();
            pagerState.p();
            Object[] args = new Object[0];
            logger.getClass();
            p6.d_2.g(args);
            y2_2 screenState;
            // The same screen value is used as both source and destination of the transition, and
            // genreTabList.get(intValue) throws IndexOutOfBoundsException if the page lies beyond
            // the list.
            EventTransition transition = new EventTransition((ScreenName) (screenState = currentScreen).getValue(),
                    (ScreenName) screenState.getValue(), null,
                    new RankingHeaderGenre(((RankingTabIdNamePair) ((RankingUiState) uiState.getValue()).genreTabList
                            .get(intValue)).tabId),
                    null, null, null, null, null, null,
                    null, UserAction$Flick.INSTANCE,
                    ((RankingTabIdNamePair) ((RankingUiState) uiState.getValue()).genreTabList.get(intValue)).tabId,
                    6132);
            analyticsTracker.track(transition);
            viewModel.selectTabCategory(
                    (RankingTabIdNamePair) ((RankingUiState) uiState.getValue()).genreTabList.get(intValue));
        }
        Integer value = (Integer) pending.getValue();
        if (value != null && intValue == value.intValue()) {
            y1_2 selectedState = viewModel.selectedTabState;
            Object current;
            // Re-reads the current value and builds a new copy on every pass, looping until
            // selectedState.l returns true for that pair.
            while (!selectedState.l(current = selectedState.getValue(),
                    RankingUiState.copy((RankingUiState) current, null, null, null, 11))) {}
            y1_2 deepLinkPending = viewModel.isDeepLinkPending;
            Boolean cleared = Boolean.FALSE;
            deepLinkPending.getClass();
            deepLinkPending.n(null, cleared);
            // Pending is reset last, so on a later differing page the first block can fire again.
            pending.setValue(null);
        }
        return Unit.a;
    }
}
