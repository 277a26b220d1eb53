/*
 * Listener that fills a settings activity's dependencies once its context is available. Mode 0
 * handles SettingPushActivity and any other value handles SettingTabSortActivity. Both treat the
 * activity's generated component as an ActivityComponent. They take the screen tracker from its
 * scope, and the analytics service and settings observer from the parent ServiceGraph. A second
 * callback finds injected already true and does nothing.
 */
package app.push2;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.analytics.ScreenTracker;
import app.analytics2.AnalyticsService;
import app.di.factory.ActivityComponent;
import app.di.factory.ServiceGraph;
import app.settings4.SettingsObserver;
import com.ixvano.android.dmenunews.ui.feature.setting.push.SettingPushActivity;
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity;
import tabs.TabsComponent;

public final class ActivityInjector implements OnContextAvailableListener {
    public final ComponentActivity target;
    public final int mode;

    public ActivityInjector(ComponentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 0: {
                // The target must match the mode: a SettingTabSortActivity given with mode 0
                // throws ClassCastException here.
                SettingPushActivity activity = (SettingPushActivity) this.target;
                if (!activity.injected) {
                    // injected is set before any provider is read, so if a get throws, the flag
                    // stays true and a later callback skips injection.
                    activity.injected = true;
                    ActivityComponent activityComponent = (ActivityComponent) ((SettingScreenMarker) activity.generatedComponent());
                    activity.errorDialogHandler = (ScreenTracker) activityComponent.scope.screenTrackerProvider.get();
                    ServiceGraph serviceGraph = activityComponent.parent;
                    activity.preferences = (AnalyticsService) serviceGraph.analyticsServiceProvider.get();
                    activity.navigator = (SettingsObserver) serviceGraph.settingsObserverProvider.get();
                }
                return;
            }
            default: {
                SettingTabSortActivity activity = (SettingTabSortActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    // Here the generated component is cast through TabsComponent, where mode 0
                    // uses SettingScreenMarker, before it is treated as an ActivityComponent.
                    ActivityComponent activityComponent = (ActivityComponent) ((TabsComponent) activity.generatedComponent());
                    activity.errorDialogHandler = (ScreenTracker) activityComponent.scope.screenTrackerProvider.get();
                    ServiceGraph serviceGraph = activityComponent.parent;
                    activity.preferences = (AnalyticsService) serviceGraph.analyticsServiceProvider.get();
                    activity.navigator = (SettingsObserver) serviceGraph.settingsObserverProvider.get();
                }
                return;
            }
        }
    }
}
