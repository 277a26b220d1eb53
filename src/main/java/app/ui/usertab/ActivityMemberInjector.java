/*
 * Fills the dependency fields of many different activities once each activity's context becomes
 * available, using one listener class whose int index chooses the branch. Most branches cast
 * target to one concrete activity type, check and set its injected flag, and then fetch objects
 * through the activity's generatedComponent(). App-wide providers come from the component's parent
 * ServiceGraph, activity-scoped providers from component.scope, and a DmLinkOpener from
 * component.bindings. The index and target must agree, because every branch casts target without
 * checking its type first.
 */
package app.ui.usertab;


import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import com.ixvano.android.dmenunews.ui.feature.region.CityRegionsActivity;
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity;
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionsActivity;
import com.ixvano.android.dmenunews.ui.feature.region.SearchKeywordRegionsActivity;
import com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity;
import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity;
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
import com.ixvano.android.dmenunews.ui.feature.main.MainActivity;
import app.ui.main.MainActivityInjector;
import app.dispatch7.DeepLinkHandler;
import app.marketing.CampaignAvailabilityChecker;
import ad.AdsRepository;
import app.launch.LaunchHandler;
import ad.AlloxSdk;
import app.di.factory.ActivityComponent;
import app.dispatch7.DeepLinkHandler;
import app.ui.edition.OldEditionActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionActivity;
import app.di.factory.ServiceGraph;
import app.analytics.ScreenTracker;
import app.analytics2.AnalyticsService;
import app.settings4.SettingsObserver;
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity;
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity;
import app.ui.article.ArticleActivityInjector;
import app.ui.webview.WebViewActivityInjector;
import app.activitystack2.ActivityStackHolder;
import app.dispatch7.DeepLinkHandler;
import com.ixvano.android.dmenunews.ui.feature.browse.BrowseTermsActivity;
import app.ui.browse.BrowseTermsActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity;
import app.ui.auth.AuthActivityInjector;
import authsdk.AuthorizationManager;
import com.ixvano.android.dmenunews.ui.feature.about.AboutActivity;
import app.ui.about.AboutActivityInjector;
import app.analytics.DmLinkOpener;
import app.config3.SharedInstance;
import com.ixvano.android.dmenunews.ui.feature.setting.daccount.DaccountSettingActivity;
import app.ui.daccount.DaccountSettingActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.keyword.SearchKeywordActivity;
import app.ui.keyword.SearchKeywordActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.genre.GenreActivity;
import app.ui.genre.GenreActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity;
import app.ui.keyword.PickupKeywordsActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.setting.fontsize.SettingFontSizeActivity;
import app.ui.fontsize.SettingFontSizeActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.license.LicenseActivity;
import app.ui.license.LicenseActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeActivity;
import app.ui.darkmode.SettingDarkModeActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.setting.SettingActivity;
import app.ui.setting.SettingActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsActivity;
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity;
import app.ui.search.SearchNewsActivityInjector;
import app.ui.search.SearchNewsResultActivityInjector;
import com.ixvano.android.dmenunews.ui.feature.usertab.AddedUserTabActivity;
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity;
import app.ui.genre.GenreSubCategoryActivityInjector;

// Runs once an activity's context is available: injects the activity's dependencies on first call,
// or, for index 4, sets up the AppCompat delegate from the restored "androidx:appcompat" state.
public final class ActivityMemberInjector implements OnContextAvailableListener {
  /**
   * Switch key chosen at construction and never changed afterwards. Every value from 0 through 28
   * has its own case. Any other value, such as -1 or 29, falls into the default branch, which
   * treats target as a SettingFontSizeActivity.
   */
  public final int index;
  /**
   * The activity that every branch casts and writes into. Its runtime class must match the branch
   * that index selects. A mismatch throws ClassCastException only when the listener runs, not when
   * the object is built.
   */
  public final ComponentActivity target;

  /**
   * Stores both values without validating them. A wrong index and activity pair is accepted here
   * and only fails later, inside onContextAvailable.
   */
  public ActivityMemberInjector(ComponentActivity target, int index) {
    this.index = index;
    this.target = target;
  }

  /**
   * The context argument is not read by any branch; all work goes through target. In every branch
   * except index 4, the injected flag turns a second call for the same activity into a no-op, so
   * fields are never replaced once set.
   */
  @Override
  public final void onContextAvailable(Context context) {
    // The default label sits above cases 0 and 28, but Java matches explicit case labels before
    // falling back to default, whatever their order in the source. So index 28 still reaches
    // GenreSubCategoryActivity, while index 29 reaches the SettingFontSizeActivity branch.
    switch (index) {
      
      case 4: {
        // This is the only case with no flag guard, so every call repeats these three steps. It
        // reaches the target only through its AppCompat delegate and saved-state registry. The
        // restored state is read after installViewFactory() and handed to onCreate().
        AppCompatDelegate n = ((AppCompatActivity) target).getDelegate();
        n.installViewFactory();
        // consumeRestoredStateForKey hands the saved bundle out once and then forgets it. Only the
        // first call after a restore passes real state to the delegate; a later call, or a fresh
        // start with nothing saved, passes null.
        n.onCreate(target.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
        break;
      }

      // OldEditionActivity branch: four fields, with two taken from the app graph and two from the
      // activity scope.
      case 24: {
        OldEditionActivity activity = (OldEditionActivity) target;
        // Reads the flag through getInjected() and sets it before any provider is called, so a
        // provider that throws still leaves the activity marked as injected.
        if (!activity.getInjected()) {
          activity.setInjected(true);
          // Double cast: the object returned by generatedComponent() must implement both the
          // per-activity injector interface and ActivityComponent, or this line throws
          // ClassCastException before any field is set.
          ActivityComponent component = (ActivityComponent) (OldEditionActivityInjector) activity.generatedComponent();
          // parent holds the app-wide providers, such as analytics and settings. scope holds the
          // per-activity ones, deepLinkDispatcherProvider and screenTrackerProvider. Every
          // flag-guarded branch follows this same split.
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.deepLinkDispatcher = (DeepLinkHandler) component.scope.deepLinkDispatcherProvider.get();
          // Despite its name, errorDialogHandler receives the ScreenTracker from the activity
          // scope. The same pairing recurs in most later branches.
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      // MainActivity branch assigns six fields. Five come from the app graph and only the
      // deep-link handler comes from the activity scope.
      case 7: {
        MainActivity activity = (MainActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (MainActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.deepLinkDispatcher = (DeepLinkHandler) component.scope.deepLinkDispatcherProvider.get();
          activity.adsRepository = (AdsRepository) app.adsRepositoryProvider.get();
          // dispatchDelegate is filled from classificationDefaultsProvider and cast to AlloxSdk.
          // The field, provider and type names differ, so trace it by provider when changing
          // either side.
          activity.dispatchDelegate = (AlloxSdk) app.classificationDefaultsProvider.get();
          activity.featureToggles = (CampaignAvailabilityChecker) app.campaignAvailabilityCheckerProvider.get();
          activity.launchProcessService = (LaunchHandler) app.launchHandlerProvider.get();
        }
        break;
      }

      case 16: {
        // Written fully qualified because the simple name AreaRegionsActivity is imported from the
        // media package. This branch targets the region version and pairs it with the region
        // AreaRegionsActivityInjector.
        com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity activity = (com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (AreaRegionsActivityInjector) activity.generatedComponent();
          // Reads the activity-scope ScreenTracker before taking the parent graph. The three
          // providers used are still the same ones case 17 uses, in a different order.
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.uiEventHandler = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 17: {
        CityRegionsActivity activity = (CityRegionsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (CityRegionsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          // uiEventHandler receives the app-wide SettingsObserver, as in the other region
          // branches.
          activity.uiEventHandler = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 18: {
        // LocationsActivity is wired exactly like CityRegionsActivity: analytics, ScreenTracker
        // and SettingsObserver.
        LocationsActivity activity = (LocationsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (LocationsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.uiEventHandler = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 19: {
        // PrefectureRegionsActivity gets only two fields. Unlike its region siblings, it assigns
        // no ScreenTracker.
        PrefectureRegionsActivity activity = (PrefectureRegionsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (PrefectureRegionsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.uiEventHandler = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 20: {
        SearchKeywordRegionsActivity activity = (SearchKeywordRegionsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          // Same three-field pattern as the city and locations branches, reached through
          // SearchKeywordRegionsActivityInjector.
          ActivityComponent component = (ActivityComponent) (SearchKeywordRegionsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.uiEventHandler = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 3: {
        WebViewActivity activity = (WebViewActivity) target;
        // WebViewActivity exposes injected as a field rather than through
        // getInjected()/setInjected(), but the once-only rule is the same: check first, then set
        // it before fetching anything.
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (WebViewActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.networkMonitor = (SettingsObserver) app.settingsObserverProvider.get();
          // The deep-link handler is the only activity-scoped object here; analytics and the
          // SettingsObserver (stored as networkMonitor) come from the parent graph.
          activity.deepLinkDispatcher = (DeepLinkHandler) component.scope.deepLinkDispatcherProvider.get();
        }
        break;
      }

      case 8: {
        ArticleActivity activity = (ArticleActivity) target;
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (ArticleActivityInjector) activity.generatedComponent();
          activity.deepLinkDispatcher = (DeepLinkHandler) component.scope.deepLinkDispatcherProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          // articleCache is filled from the parent's activityStackHolder, which is still a
          // provider called with get(). This is the only branch that uses it.
          activity.articleCache = (ActivityStackHolder) app.activityStackHolder.get();
          activity.networkMonitor = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 9: {
        // The simple name here resolves to the media-package AreaRegionsActivity through the
        // import, and is paired with MediaAreaRegionsActivityInjector rather than the region
        // injector used by case 16.
        AreaRegionsActivity activity = (AreaRegionsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (MediaAreaRegionsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          // The media-family activities name their fields analyticsTracker and sessionStore, but
          // they are filled from the same AnalyticsService and SettingsObserver providers as every
          // other branch.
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
          // MediaActivity, MediaListActivity and MediaTimelineActivity each get the same three
          // objects, differing only in their injector interface.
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
          // SearchMediaActivity takes its ScreenTracker before reading the parent graph; its
          // fields match the other media branches.
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          ServiceGraph app = component.parent;
          activity.analyticsTracker = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.sessionStore = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }
      case 15: {
        // BrowseTermsActivity uses only the parent graph: analytics plus the SettingsObserver, and
        // nothing from the activity scope.
        BrowseTermsActivity activity = (BrowseTermsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (BrowseTermsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 14: {
        AuthActivity activity = (AuthActivity) target;
        // The once-only flag is set first, then the fields are assigned.
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (AuthActivityInjector) activity.generatedComponent();
          // authorizationManager comes from the parent's appHolderProvider and is cast to
          // AuthorizationManager. This is the only flag-guarded branch that assigns no
          // AnalyticsService.
          activity.authorizationManager = (AuthorizationManager) component.parent.appHolderProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
        }
        break;
      }

      case 25: {
        DaccountSettingActivity activity = (DaccountSettingActivity) target;
        // DaccountSettingActivity uses the public injected field directly and then assigns
        // analytics, settings and a ScreenTracker.
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (DaccountSettingActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
        }
        break;
      }

      case 1: {
        PickupKeywordsActivity activity = (PickupKeywordsActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (PickupKeywordsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          // The fully qualified app.analytics.ScreenTracker is the same type as the imported
          // ScreenTracker used elsewhere; only the spelling differs.
          activity.errorDialogHandler = (app.analytics.ScreenTracker) component.scope.screenTrackerProvider.get();
          // configRepository is typed by cast as the SettingsObserver from the parent graph, the
          // same object other branches store as settingsObserver or uiEventHandler.
          activity.configRepository = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 27: {
        GenreActivity activity = (GenreActivity) target;
        // GenreActivity gets only the two app-wide fields, analytics and settings observer.
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (GenreActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 2: {
        SearchKeywordActivity activity = (SearchKeywordActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (SearchKeywordActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (app.analytics.ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.configRepository = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 5: {
        // LicenseActivity likewise takes just analytics and the SettingsObserver, the latter under
        // the name configRepository.
        LicenseActivity activity = (LicenseActivity) target;
        if (!activity.getInjected()) {
          activity.setInjected(true);
          ActivityComponent component = (ActivityComponent) (LicenseActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.configRepository = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 26: {
        SettingDarkModeActivity activity = (SettingDarkModeActivity) target;
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (SettingDarkModeActivityInjector) activity.generatedComponent();
          // SettingDarkModeActivity reads the activity scope first and the parent graph second,
          // filling three fields.
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 6: {
        AboutActivity activity = (AboutActivity) target;
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (AboutActivityInjector) activity.generatedComponent();
          // DmLinkOpener comes straight from component.bindings, neither from scope nor from
          // parent. Only this branch and SettingActivity take it.
          activity.dialogHandler = (DmLinkOpener) component.bindings.get();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          // configStore is the SharedInstance from the parent's sharedInstanceProvider; no other
          // branch reads this provider.
          activity.configStore = (SharedInstance) app.sharedInstanceProvider.get();
          activity.networkMonitor = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 21: {
        SearchNewsActivity activity = (SearchNewsActivity) target;
        // SearchNewsActivity and SearchNewsResultActivity are wired identically: analytics,
        // ScreenTracker and SettingsObserver.
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (SearchNewsActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 22: {
        SearchNewsResultActivity activity = (SearchNewsResultActivity) target;
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (SearchNewsResultActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 23: {
        SettingActivity activity = (SettingActivity) target;
        if (!activity.injected) {
          activity.injected = true;
          // SettingActivity draws on all three sources: the scope for the deep-link handler and
          // ScreenTracker, bindings for the DmLinkOpener, and the parent for analytics and
          // settings.
          ActivityComponent component = (ActivityComponent) (SettingActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.deepLinkDispatcher = (DeepLinkHandler) component.scope.deepLinkDispatcherProvider.get();
          activity.dmLinkOpener = (DmLinkOpener) component.bindings.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          AdsRepository adsRepository = (AdsRepository) app.adsRepositoryProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      // Reached for every index outside 0 through 28. If target is not a SettingFontSizeActivity,
      // the cast throws ClassCastException, so an unexpected index fails here rather than being
      // ignored.
      default: {
        SettingFontSizeActivity activity = (SettingFontSizeActivity) target;
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (SettingFontSizeActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          // preferences receives the AnalyticsService and navigator the SettingsObserver; the
          // field names differ from the objects they hold.
          activity.preferences = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.navigator = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 0: {
        AddedUserTabActivity activity = (AddedUserTabActivity) target;
        if (!activity.injected) {
          activity.injected = true;
          // AddedUserTabActivityInjector needs no import because it shares this file's package.
          ActivityComponent component = (ActivityComponent) (AddedUserTabActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          // trackingHelper holds the AnalyticsService, and navigator again holds the
          // SettingsObserver.
          activity.trackingHelper = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.navigator = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }

      case 28: {
        // GenreSubCategoryActivity is the highest explicit index. It receives analytics, a
        // ScreenTracker and the SettingsObserver.
        GenreSubCategoryActivity activity = (GenreSubCategoryActivity) target;
        if (!activity.injected) {
          activity.injected = true;
          ActivityComponent component = (ActivityComponent) (GenreSubCategoryActivityInjector) activity.generatedComponent();
          ServiceGraph app = component.parent;
          activity.analyticsService = (AnalyticsService) app.analyticsServiceProvider.get();
          activity.errorDialogHandler = (ScreenTracker) component.scope.screenTrackerProvider.get();
          activity.settingsObserver = (SettingsObserver) app.settingsObserverProvider.get();
        }
        break;
      }
      
    }
  }
}
