package app.ui.usertab;

import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity;
import com.ixvano.android.dmenunews.ui.feature.about.AboutActivity;
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity;
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity;
import com.ixvano.android.dmenunews.ui.feature.browse.BrowseTermsActivity;
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionActivity;
import com.ixvano.android.dmenunews.ui.feature.genre.GenreActivity;
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity;
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity;
import com.ixvano.android.dmenunews.ui.feature.keyword.SearchKeywordActivity;
import com.ixvano.android.dmenunews.ui.feature.license.LicenseActivity;
import com.ixvano.android.dmenunews.ui.feature.main.MainActivity;
import com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity;
import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity;
import com.ixvano.android.dmenunews.ui.feature.region.CityRegionsActivity;
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity;
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionsActivity;
import com.ixvano.android.dmenunews.ui.feature.region.SearchKeywordRegionsActivity;
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity;
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity;
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity;
import com.ixvano.android.dmenunews.ui.feature.setting.daccount.DaccountSettingActivity;
import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeActivity;
import com.ixvano.android.dmenunews.ui.feature.setting.fontsize.SettingFontSizeActivity;
import com.ixvano.android.dmenunews.ui.feature.usertab.AddedUserTabActivity;
import app.ui.about.AboutActivityInjector;
import app.ui.article.ArticleActivityInjector;
import app.ui.auth.AuthActivityInjector;
import app.ui.browse.BrowseTermsActivityInjector;
import app.ui.daccount.DaccountSettingActivityInjector;
import app.ui.darkmode.SettingDarkModeActivityInjector;
import app.ui.edition.OldEditionActivityInjector;
import app.ui.fontsize.SettingFontSizeActivityInjector;
import app.ui.genre.GenreActivityInjector;
import app.ui.genre.GenreSubCategoryActivityInjector;
import app.ui.keyword.PickupKeywordsActivityInjector;
import app.ui.keyword.SearchKeywordActivityInjector;
import app.ui.license.LicenseActivityInjector;
import app.ui.main.MainActivityInjector;
import app.ui.media.MediaActivityInjector;
import app.ui.media.MediaAreaRegionsActivityInjector;
import app.ui.media.MediaListActivityInjector;
import app.ui.media.MediaTimelineActivityInjector;
import app.ui.media.SearchMediaActivityInjector;
import app.ui.region.AreaRegionsActivityInjector;
import app.ui.region.CityRegionsActivityInjector;
import app.ui.region.LocationsActivityInjector;
import app.ui.region.PrefectureRegionsActivityInjector;
import app.ui.region.SearchKeywordRegionsActivityInjector;
import app.ui.search.SearchNewsActivityInjector;
import app.ui.search.SearchNewsResultActivityInjector;
import app.ui.setting.SettingActivityInjector;
import app.ui.webview.WebViewActivityInjector;
import app.di.factory.ActivityComponent;
import app.activitystack2.ActivityStackHolder;
import app.analytics.DmLinkOpener;
import app.analytics.ScreenTracker;
import app.analytics2.AnalyticsService;
import app.config3.SharedInstance;
import app.dispatch7.DeepLinkHandler;
import app.error.ErrorDialogHandler;
import app.marketing.CampaignAvailabilityChecker;
import app.navigation.Navigator;
import app.settings4.SettingsObserver;
import authsdk.AuthorizationManager;
import app.di.factory.ServiceGraph;
import ad.AdsRepository;
import app.launch.LaunchHandler;
import app.ui.util.ClassificationDefaults;

/**
 * Kept out of the build (excluded-sources.txt): the ActivityMemberInjector cases (moved unchanged) of the
 * activities that are not in the build yet. A case moves back into ActivityMemberInjector.onContextAvailable when
 * its activity comes in; it uses ActivityMemberInjector's other imports.
 */
final class ActivityMemberInjectorPending {
  static void inject(ComponentActivity target, int index) {
// -- cases --
    switch (index) {
      case 9: {
        AreaRegionsActivity activity = (AreaRegionsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          // Two classes share the simple name AreaRegionsActivity. The imported one, from the
          // media package, is handled here with MediaAreaRegionsActivityInjector.
          ActivityComponent component = (ActivityComponent) (MediaAreaRegionsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsTracker = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.sessionStore = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 10: {
        MediaActivity activity = (MediaActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (MediaActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsTracker = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.sessionStore = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 11: {
        MediaListActivity activity = (MediaListActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (MediaListActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsTracker = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.sessionStore = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 12: {
        MediaTimelineActivity activity = (MediaTimelineActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (MediaTimelineActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsTracker = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.sessionStore = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 13: {
        SearchMediaActivity activity = (SearchMediaActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (SearchMediaActivityInjector) activity.generatedComponent();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          ServiceGraph app = component.parent;
          activity.analyticsTracker = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.sessionStore = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }
      
    }
  }
}
