/*
 * Activity-level Hilt component. ScopeComponent's activity builder creates it, and it fills media
 * activities' fields from the singleton graph (parent) and the retained scope. It is also the root
 * for ViewModel and fragment components. getHiltInternalFactoryFactory pairs the ViewModel class
 * names from knownTypes with a builder, and each build of that builder yields a new ServiceGraph2
 * sharing parent and scope. Fragment components are BindingModule objects holding the same three
 * references, so fragments reach this activity's ViewModel factory. The constructor resolves no
 * service; each inject method pulls its values from providers when it runs.
 */
package app.di.factory;

import android.app.Activity;

import app.analytics.ScreenTracker;
import app.analytics2.AnalyticsService;
import app.settings4.SettingsObserver;

import app.edition.ads.EditionMarker;
import app.genre.ui.GenreMarker;
import app.media.ui.Marker;
import app.media.ui.MediaEvent;
import app.media.ui.TimelineMarker;
import app.provider.LazyProvider;
import app.push2.SettingScreenMarker;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import java.util.Map;
import tabs.TabsComponent;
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
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity;
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity;
import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity;
import app.ui.region.AreaRegionsActivityInjector;
import app.ui.region.CityRegionsActivityInjector;
import app.ui.region.LocationsActivityInjector;
import app.ui.region.PrefectureRegionsActivityInjector;
import app.ui.region.SearchKeywordRegionsActivityInjector;
import app.ui.search.SearchNewsActivityInjector;
import app.ui.search.SearchNewsResultActivityInjector;
import app.ui.setting.SettingActivityInjector;
import app.ui.webview.WebViewActivityInjector;

/**
 * Implements many injector and entry-point interfaces at once, so this one object can be cast to
 * whichever interface an activity or Hilt manager asks for.
 */
public final class ActivityComponent
        implements dagger.hilt.android.components.ActivityComponent,
                app.ui.usertab.AddedUserTabActivityInjector,
                AboutActivityInjector,
                ArticleActivityInjector,
                AuthActivityInjector,
                BrowseTermsActivityInjector,
                DaccountSettingActivityInjector,
                SettingDarkModeActivityInjector,
                OldEditionActivityInjector,
                SettingFontSizeActivityInjector,
                GenreActivityInjector,
                GenreSubCategoryActivityInjector,
                PickupKeywordsActivityInjector,
                SearchKeywordActivityInjector,
                LicenseActivityInjector,
                MainActivityInjector,
                MediaActivityInjector,
                MediaAreaRegionsActivityInjector,
                MediaListActivityInjector,
                MediaTimelineActivityInjector,
                SearchMediaActivityInjector,
                AreaRegionsActivityInjector,
                CityRegionsActivityInjector,
                LocationsActivityInjector,
                PrefectureRegionsActivityInjector,
                SearchKeywordRegionsActivityInjector,
                SearchNewsActivityInjector,
                SearchNewsResultActivityInjector,
                SettingActivityInjector,
                WebViewActivityInjector,
                TabsComponent,
                SettingScreenMarker,
                EditionMarker,
                GenreMarker,
                Marker,
                MediaEvent,
                TimelineMarker,
                DefaultViewModelFactories.ActivityEntryPoint,
                HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
                FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                GeneratedComponent {

    // Lets the anonymous FragmentComponentBuilder below pass this component on, because inside
    // that class a bare this names the builder.
    public final ActivityComponent self = this;

    // Singleton-level graph. The inject methods read the analytics and settings providers from it,
    // and it is handed unchanged to every ViewModel and fragment component built here.
    public final ServiceGraph parent;

    // Retained component shared by every ActivityComponent its builder creates. Its
    // screenTrackerProvider is wrapped in DoubleCheck, so media activities injected under one
    // scope receive the same ScreenTracker.
    public final ScopeComponent scope;

    // The Activity given to ScopeComponent's builder; null if that builder's build() ran before
    // activity() was called.
    public final Activity activity;

    // DoubleCheck memoizes the LazyProvider's result, so it is computed at most once for this
    // component, on the first get().
    public final Provider bindings;

    public ActivityComponent(final ServiceGraph parent, final ScopeComponent scope,
            final Activity activity) {
        // Only references are stored here, so creating the component does no dependency work;
        // every lookup is deferred to an inject or factory call.
        this.parent = parent;
        this.scope = scope;
        this.activity = activity;
        this.bindings = DoubleCheck.provider(new LazyProvider(this, 4));
    }

    // The media activities register their own context listener, which calls these.
    @Override
    public void injectAreaRegionsActivity(com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity activity) {
        // AreaRegionsActivity receives analytics and settings only. The other four media
        // activities also get the scope's ScreenTracker as errorDialogHandler. The casts are
        // needed because the providers are raw types.
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }

    @Override
    public void injectMediaActivity(MediaActivity activity) {
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        // Taken from the retained scope rather than the singleton graph, so the tracker lives as
        // long as the ScopeComponent and is shared with sibling activities.
        activity.errorDialogHandler = (ScreenTracker) scope.screenTrackerProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }

    @Override
    public void injectMediaListActivity(MediaListActivity activity) {
        // Same three fields as MediaActivity. Each get() runs during injection, so an exception
        // from a provider propagates out of this inject call.
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        activity.errorDialogHandler = (ScreenTracker) scope.screenTrackerProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }

    @Override
    public void injectMediaTimelineActivity(MediaTimelineActivity activity) {
        // Same wiring as the other media activities; the ScreenTracker is the scope's cached one,
        // not a new instance.
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        activity.errorDialogHandler = (ScreenTracker) scope.screenTrackerProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }

    @Override
    public void injectSearchMediaActivity(SearchMediaActivity activity) {
        // Assignment order differs from the other methods, but no field depends on another, so the
        // order has no effect.
        activity.errorDialogHandler = (ScreenTracker) scope.screenTrackerProvider.get();
        activity.analyticsTracker = (AnalyticsService) parent.analyticsServiceProvider.get();
        activity.sessionStore = (SettingsObserver) parent.settingsObserverProvider.get();
    }
    // Lookup keys are class names, each mapped to TRUE.
    public final Map<Class<?>, Boolean> knownTypes() {
        // The expected size of 44 equals the number of entries added below: the ViewModels of
        // ServiceGraph2's map and the three built through assisted factories.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(44);
        // A single shared Boolean.TRUE serves as every value; Hilt treats the map as a key set, so
        // only the presence of a name matters.
        Boolean enabled = Boolean.TRUE;
        // When Hilt creates a ViewModel whose class name is listed here, it resolves the class
        // through ServiceGraph2's provider map, or its assisted map for RankingViewModel.
        builder.put("app.ui.usertab.UserTabViewModel", enabled);
        builder.put("app.media.ui.MediaCategoryViewModel", enabled);
        builder.put("app.region3.AreaRegionsViewModel", enabled);
        builder.put("app.article.ArticleDetailViewModel2", enabled);
        builder.put("app.login.LoginViewModel", enabled);
        builder.put("webview.AdsViewModel", enabled);
        builder.put("webview.WebViewClientImpl", enabled);
        builder.put("app.region3.CityRegionsViewModel", enabled);
        builder.put("daccount.DaccountSettingViewModel", enabled);
        builder.put("app.edition.ads.EditionTimelineViewModel", enabled);
        builder.put("app.timeline2.FollowTimelineViewModel", enabled);
        builder.put("app.genre.ui.GenreSubCategoryViewModel", enabled);
        builder.put("app.genre.ui.MediaCategoryViewModel", enabled);
        builder.put("app.home.MainTabViewModel", enabled);
        builder.put("app.terms2.TutorialViewModel", enabled);
        builder.put("app.license.ui.LicensesViewModel", enabled);
        builder.put("app.region3.UserTabViewModel", enabled);
        builder.put("app.main.PushOpeningViewModel", enabled);
        builder.put("app.main.MainViewModel", enabled);
        builder.put("app.media.ui.MediaViewModel", enabled);
        builder.put("app.media.ui.MediaDetailViewModel", enabled);
        builder.put("app.media.ui.CategoryMediaViewModel", enabled);
        builder.put("app.mainscreen.MainViewModel", enabled);
        builder.put("app.keyword.ui.SearchKeywordViewModel", enabled);
        builder.put("app.region3.PrefectureRegionViewModel", enabled);
        builder.put("app.ranking.ui.RankingTabViewModel", enabled);
        builder.put("app.region3.KeywordSearchViewModel", enabled);
        builder.put("app.keyword.ui.PickupKeywordsViewModel", enabled);
        builder.put("app.media.ui.KeywordSearchViewModel", enabled);
        builder.put("app.news.ui.SearchNewsResultViewModel", enabled);
        builder.put("app.news.ui.SearchViewModel", enabled);
        builder.put("com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeViewModel", enabled);
        builder.put("settings.fontsize.SettingFontSizeViewModel", enabled);
        builder.put("app.push2.PushSettingViewModel", enabled);
        builder.put("tabs.TabsViewModel", enabled);
        builder.put("app.setting.SettingViewModel", enabled);
        builder.put("timeline.TimelineViewModel", enabled);
        builder.put("app.dispatch3.AppInitViewModel", enabled);
        builder.put("app.coroutines.GenreTabsViewModel", enabled);
        builder.put("app.terms.TermsViewModel", enabled);
        builder.put("app.webview.LoginWebViewModel", enabled);
        // RankingViewModel is listed here but is served from ServiceGraph2's assisted map, created
        // through a factory object rather than a plain provider.
        builder.put("app.ranking.ui.RankingViewModel", enabled);
        builder.put("app.dashboard.TabTimelineViewModel", enabled);
        builder.put("app.coroutines.SportsSubTabViewModel", enabled);
        // buildOrThrow rejects a repeated name with IllegalArgumentException. LazyClassKeyMap
        // keeps the keys as strings and compares a requested Class by its name, so listed classes
        // need not be loaded until a lookup happens.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    // Hilt's ViewModel factory for this activity: the known ViewModel keys and a builder of the
    // ViewModel component that creates them.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Runs each time a factory is requested; every call builds a fresh key map and a fresh
        // component builder, and neither is cached here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Delegates to knownTypes, so the 44-entry map is rebuilt on each call.
        return knownTypes();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per call, so one ViewModel's SavedStateHandle never carries over into
        // another ViewModel's component.
        return new ViewModelComponentBuilder() {
            // Null until savedStateHandle() is called; build() passes along whatever is held,
            // including null.
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is neither stored nor forwarded; ServiceGraph2 receives only
                // parent, scope and the handle.
                return this;
            }

            @Override
            public ServiceGraph2 build() {
                // Each build makes a separate ServiceGraph2, so its DoubleCheck and SingleCheck
                // caches are per ViewModel component, while parent and scope are shared by all of
                // them.
                return new ServiceGraph2(parent, scope, savedStateHandle);
            }
        };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A fresh builder per call; its build() yields the fragment-level component for this
        // activity.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // The fragment argument is dropped, so every fragment component from this activity
                // is made from the same three references and carries no fragment-specific state.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build returns a new BindingModule whose ViewModel factory call delegates
                // back to this ActivityComponent.
                return new BindingModule(parent, scope, self);
            }
        };
    }
}
