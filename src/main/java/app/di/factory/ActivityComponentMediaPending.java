package app.di.factory;

import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity;
import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity;
import app.ui.media.MediaActivityInjector;
import app.ui.media.MediaListActivityInjector;
import app.ui.media.MediaTimelineActivityInjector;
import app.ui.media.SearchMediaActivityInjector;
import app.analytics.ScreenTracker;
import app.analytics2.AnalyticsService;
import app.settings4.SettingsObserver;

/**
 * Kept out of the build (excluded-sources.txt): the part of ActivityComponent that names the media activities
 * (not in the build yet), moved here unchanged: ActivityComponent also implements MediaActivityInjector,
 * MediaAreaRegionsActivityInjector, MediaListActivityInjector, MediaTimelineActivityInjector and
 * SearchMediaActivityInjector with these methods. They move back when the media activities come in.
 */
abstract class ActivityComponentMediaPending {
    ServiceGraph parent;
    ScopeComponent scope;

    // The media activities register their own context listener, which calls these.
    @Override
    public void injectMediaActivity(MediaActivity activity) {
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        activity.errorDialogHandler = (ScreenTracker) scope.screenTrackerProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }

    @Override
    public void injectMediaListActivity(MediaListActivity activity) {
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        activity.errorDialogHandler = (ScreenTracker) scope.screenTrackerProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }

    @Override
    public void injectMediaTimelineActivity(MediaTimelineActivity activity) {
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        activity.errorDialogHandler = (ScreenTracker) scope.screenTrackerProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }

    @Override
    public void injectSearchMediaActivity(SearchMediaActivity activity) {
        activity.errorDialogHandler = (ScreenTracker) scope.screenTrackerProvider.get();
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }
}
