/*
 * Returns one of five TabTimelineViewModel data sources, chosen by variant, each time invoke runs.
 * Every call goes back to the view model's getters and use cases, and nothing from an earlier call
 * is kept here.
 */
package app.dashboard;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import app.tabs2.CategoryId;

import display.keys.TabDisplayId;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ShortcutDataProvider implements Function0 {
    public final int variant;
    public final TabTimelineViewModel viewModel;

    public ShortcutDataProvider(TabTimelineViewModel tabTimelineViewModel, int i) {
        this.variant = i;
        this.viewModel = tabTimelineViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                TabTimelineViewModel tabTimelineViewModel = this.viewModel;
                // The paging stream for the tab's CategoryId is cached in the view model's scope
                // with cachedIn, so collectors of the returned flow share one upstream load until
                // that scope is cancelled.
                return CachedPagingDataKt.cachedIn(tabTimelineViewModel.getStreamTimelineUseCase().invoke(new CategoryId(tabTimelineViewModel.getTabInfo().getId())), ViewModelKt.getViewModelScope(tabTimelineViewModel));
            case 1:
                // Both keys are read on every call (premier_12_more_button_link, premier_12_shortcut_list), each with a
                // fallback.
                return this.viewModel.getGetSpecialTabShortcutAreaUseCase().invoke();
            case 2:
                // This tab's ads (the R8 flow wrapper around them stays out).
                return this.viewModel.getStreamAdvertisementList().observeDisplay(new TabDisplayId(this.viewModel.getTabInfo().getId()));
            case 3:
                TabTimelineViewModel tabTimelineViewModel2 = this.viewModel;
                // stateIn runs in the view model scope and starts with an empty list.
                // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last
                // subscriber leaves and keeps the last value afterward.
                return FlowKt.stateIn(tabTimelineViewModel2.getStreamAlreadyReadArticlesUseCase().invoke(), ViewModelKt.getViewModelScope(tabTimelineViewModel2), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), EmptyList.INSTANCE);
            // Any variant other than 0 to 3, such as 4, yields banner visibility, shared the same
            // way but starting at true.
            default:
                TabTimelineViewModel tabTimelineViewModel3 = this.viewModel;
                return FlowKt.stateIn(tabTimelineViewModel3.getGetBannerVisibilityUseCase().invoke(), ViewModelKt.getViewModelScope(tabTimelineViewModel3), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.TRUE);
        }
    }
}
