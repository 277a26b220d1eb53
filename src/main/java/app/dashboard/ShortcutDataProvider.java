package app.dashboard;

import app.callbacks2.RemoteConfigHolderSeven;
import app.coroutines.FlowCollectorWrapper;
import app.preferences.FlowReadAction;
import app.remoteconfig.data.RemoteConfigRepositoryImpl;
import app.tabs2.CategoryId;
import app.tabs2.SpecialTabSettings;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.SpecialTabShortcutList;

import display.keys.TabDisplayId;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Provider keyed by variant. Variant 0 streams this tab's timeline, 1 reads shortcut settings from
 * remote config, 2 observes this tab's ads, 3 wraps read articles and the default wraps banner
 * visibility.
 */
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
                // The timeline is requested by this tab's id wrapped as a CategoryId.
                return r8.n_2.b(tabTimelineViewModel.streamTimelineUseCase.invoke(new CategoryId(tabTimelineViewModel.tab.id)), y5.n0_2.i(tabTimelineViewModel));
            case 1:
                RemoteConfigHolderSeven getSpecialTabShortcutAreaUseCase = this.viewModel.getSpecialTabShortcutAreaUseCase;
                RemoteConfigRepositoryImpl repository = (RemoteConfigRepositoryImpl) getSpecialTabShortcutAreaUseCase.remoteConfigRepository;
                // Failed or mistyped config values fall back to empty defaults
                Object configValue = repository.getConfigValue("premier_12_more_button_link", x30.i0_2.a(String.class));
                if (configValue instanceof i30.q_2) {
                    configValue = null;
                }
                String str = configValue instanceof String ? (String) configValue : null;
                if (str == null) {
                    str = "";
                }
                // Only the container type is checked here. A non-List value falls back to an empty
                // list, but its elements are not inspected.
                Object configValue2 = repository.getConfigValue("premier_12_shortcut_list", x30.i0_2.b(d40.x_2.a(x30.i0_2.a(SpecialTabShortcutList.class))));
                if (configValue2 instanceof i30.q_2) {
                    configValue2 = null;
                }
                List list = configValue2 instanceof List ? (List) configValue2 : null;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                // Both keys are read on every call. SpecialTabSettings never receives null, since
                // each value has a fallback.
                return new SpecialTabSettings(str, list);
            case 2:
                return new FlowCollectorWrapper(this.viewModel.streamAdvertisementList.observeDisplay(new TabDisplayId(this.viewModel.tab.id)), 8);
            case 3:
                TabTimelineViewModel tabTimelineViewModel2 = this.viewModel;
                // Same call shape as the banner flow below. Only the last argument differs: an
                // empty list here, TRUE there.
                return a70.m1_2.x(tabTimelineViewModel2.streamAlreadyReadArticlesUseCase.invoke(), y5.n0_2.i(tabTimelineViewModel2), a70.p1_2.a(2), EmptyList.INSTANCE);
            default:
                TabTimelineViewModel tabTimelineViewModel3 = this.viewModel;
                return a70.m1_2.x(new FlowReadAction(tabTimelineViewModel3.getBannerVisibilityUseCase.repository.dataSource.dataStore.getData(), 8), y5.n0_2.i(tabTimelineViewModel3), a70.p1_2.a(2), Boolean.TRUE);
        }
    }
}
