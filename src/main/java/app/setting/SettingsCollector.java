/*
 * Collects values into the view model's UI state flow: kind 0 takes SettingsData, and any other
 * kind takes a String. Both branches read the current state and convert it with toLoadedState into
 * a SettingUiStateLoaded. They then build a modified copy and retry compareAndSet until no
 * concurrent writer has changed the value in between.
 */
package app.setting;

import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsCollector implements FlowCollector {
    public final int kind;
    public final SettingViewModel viewModel;

    public SettingsCollector(SettingViewModel settingViewModel, int i) {
        this.kind = i;
        this.viewModel = settingViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                SettingsData settingsData = (SettingsData) obj;
                SettingViewModel settingViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = settingViewModel.get_uiState$dmenunews();
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    SettingUiStateLoaded loaded = settingViewModel.toLoadedState((SettingAvailability) value);
                    // The account name is kept, the four flags come from the incoming data, and
                    // the last argument, shouldSettingDaccount, is set to false.
                    if (mutableStateFlow.compareAndSet(value, loaded.copy(loaded.getAccountName(), settingsData.isLoggedIn, settingsData.hasWeatherSetting, settingsData.hasTransferSetting, settingsData.hasFortuneSetting, false))) {
                        // Reached only after the swap succeeds, and only for a logged-in result; a
                        // failed swap loops without running the cancel call.
                        if (settingsData.isLoggedIn) {
                            Application application = settingViewModel.getApplication();
                            new k4.v_2(application).b.cancel(null, 100);
                        }
                        return Unit.INSTANCE;
                    }
                }
            default:
                String str = (String) obj;
                SettingViewModel settingViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = settingViewModel2.get_uiState$dmenunews();
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    SettingUiStateLoaded loaded2 = settingViewModel2.toLoadedState((SettingAvailability) value2);
                    // Only the account name changes. Login, the three setting flags and
                    // shouldSettingDaccount are copied from the current state.
                    if (mutableStateFlow2.compareAndSet(value2, loaded2.copy(str, loaded2.isLogin(), loaded2.getHasWeatherSetting(), loaded2.getHasTransferSetting(), loaded2.getHasFortuneSetting(), loaded2.getShouldSettingDaccount()))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
