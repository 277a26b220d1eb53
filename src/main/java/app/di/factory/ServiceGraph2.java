/*
 * ViewModel-level Hilt component, created once per build of ActivityComponent's ViewModel builder.
 * It holds parent, the SavedStateHandle and 62 providers, each a SwitchingProvider given a fixed
 * index that decides what it builds. Shared objects are wrapped in DoubleCheck or SingleCheck, so
 * they are cached per ServiceGraph2. Hilt's ViewModel factory reads getHiltViewModelMap for
 * ViewModels made by a plain provider and getHiltViewModelAssistedMap for RankingViewModel, whose
 * factory takes an extra argument.
 */
package app.di.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;

public final class ServiceGraph2
        implements ViewModelComponent,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint,
                GeneratedComponent {

    /**
     * Singleton graph handed to every SwitchingProvider; objects that belong to the singleton
     * scope are not created here.
     */
    public final ServiceGraph parent;

    /**
     * Set once from ActivityComponent's builder; it is null if that builder's savedStateHandle()
     * was never called.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * DoubleCheck caches the result per ServiceGraph2, so repeated get() calls on this field
     * return one instance, while another ViewModel component gets its own.
     */
    public final Provider checkAddedTabFlagUseCaseProvider;

    /**
     * Held without a caching wrapper, so any reuse of the returned ViewModel is up to
     * SwitchingProvider itself; it serves UserTabViewModel in the map below.
     */
    public final SwitchingProvider binding2;

    public final SwitchingProvider binding3;

    public final SwitchingProvider binding4;

    /**
     * One of a run of DoubleCheck-wrapped fields; the order in which they are assigned does not
     * matter, since nothing is created until a get() call.
     */
    public final Provider getArticleConfigUseCaseProvider;

    public final Provider articleSessionCacheProvider;

    public final Provider articleRepositoryProvider;

    public final Provider getArticleDetailUseCaseProvider;

    public final Provider getArticleUseCaseProvider;

    public final Provider timelineInviewTrackerProvider;

    public final Provider articleAnalyticsTrackerProvider;

    public final Provider getAdTagnameUseCaseProvider;

    public final Provider advertisementControllerProvider;

    public final Provider streamArticleFirstGetCurrentTimeUseCaseProvider;

    public final Provider coroutineScopeProvider;

    public final Provider articleDetailUseCasesProvider;

    public final Provider coroutineDispatcherProvider;

    /**
     * Serves ArticleDetailViewModel2 in the map below.
     */
    public final SwitchingProvider binding18;

    public final SwitchingProvider binding19;

    public final SwitchingProvider binding20;

    public final SwitchingProvider binding21;

    public final SwitchingProvider binding22;

    public final SwitchingProvider binding23;

    public final SwitchingProvider binding24;

    public final SwitchingProvider binding25;

    public final SwitchingProvider binding26;

    public final SwitchingProvider binding27;

    public final SwitchingProvider binding28;

    public final SwitchingProvider binding29;

    public final SwitchingProvider binding30;

    public final SwitchingProvider binding31;

    public final SwitchingProvider binding32;

    public final SwitchingProvider binding33;

    public final SwitchingProvider binding34;

    public final SwitchingProvider binding35;

    public final SwitchingProvider binding36;

    public final Provider myListStoreProvider;

    public final SwitchingProvider binding38;

    public final SwitchingProvider binding39;

    public final SwitchingProvider binding40;

    public final SwitchingProvider binding41;

    public final SwitchingProvider binding42;

    public final SwitchingProvider binding43;

    public final SwitchingProvider binding44;

    public final SwitchingProvider binding45;

    public final SwitchingProvider binding46;

    public final SwitchingProvider binding47;

    public final SwitchingProvider binding48;

    public final SwitchingProvider binding49;

    /**
     * Cached per component like the other DoubleCheck fields; neither ViewModel map refers to it.
     */
    public final Provider cacheClearTaskProvider;

    public final Provider clearUserTabsUseCaseProvider;

    public final SwitchingProvider binding52;

    public final SwitchingProvider binding53;

    public final SwitchingProvider binding54;

    public final SwitchingProvider binding55;

    public final SwitchingProvider binding56;

    public final SwitchingProvider binding57;

    public final SwitchingProvider binding58;

    // The top tab's timeline view model.
    public final SwitchingProvider tabTimelineViewModelBinding;

    /**
     * SingleCheck caches without locking, so concurrent first calls could each create a factory;
     * after that a single value is kept. getHiltViewModelAssistedMap reads it each time that map
     * is built.
     */
    public final Provider rankingViewModelFactoryProvider;

    /**
     * Cached by SingleCheck; neither ViewModel map refers to it.
     */
    public final Provider featureModuleProvider;

    /**
     * Cached by SingleCheck; neither ViewModel map refers to it.
     */
    public final Provider viewModuleProvider;

    /**
     * scope is passed to every provider but not stored; savedStateHandle is the only extra state kept. Each
     * provider receives this before all fields are assigned, so a get() run during construction
     * could see later fields still null.
     */
    public ServiceGraph2(final ServiceGraph parent, final ScopeComponent scope,
            final SavedStateHandle savedStateHandle) {
        // parent and savedStateHandle are assigned before any provider is created, so they are
        // already set when a provider reads them through the graph reference it receives.
        this.parent = parent;
        this.savedStateHandle = savedStateHandle;
        // checkAddedTabFlagUseCaseProvider uses index 1 and binding2 uses index 0. Fields and indexes are deliberately not
        // in step. Across all fields, indexes 0 to 60 are each used exactly once.
        this.checkAddedTabFlagUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 1));
        // The map below refers to fields, not indexes, so moving an index from one field to
        // another changes which object a ViewModel name resolves to.
        this.binding2 = new SwitchingProvider(parent, scope, this, 0);
        this.binding3 = new SwitchingProvider(parent, scope, this, 2);
        this.binding4 = new SwitchingProvider(parent, scope, this, 3);
        // Fields typed Provider are wrapped by sz.a_2.a or sz.d_2.a. Fields typed SwitchingProvider
        // are held bare. Changing a binding's wrapper means changing its field type too.
        this.getArticleConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 5));
        this.articleSessionCacheProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 8));
        this.articleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 7));
        this.getArticleDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 6));
        this.getArticleUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 9));
        this.timelineInviewTrackerProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 10));
        this.articleAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 11));
        this.getAdTagnameUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 13));
        this.advertisementControllerProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 12));
        this.streamArticleFirstGetCurrentTimeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 15));
        this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 16));
        this.articleDetailUseCasesProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 14));
        this.coroutineDispatcherProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 17));
        // binding18 takes index 4, the one number the fields above it skip.
        this.binding18 = new SwitchingProvider(parent, scope, this, 4);
        this.binding19 = new SwitchingProvider(parent, scope, this, 18);
        this.binding20 = new SwitchingProvider(parent, scope, this, 19);
        this.binding21 = new SwitchingProvider(parent, scope, this, 20);
        this.binding22 = new SwitchingProvider(parent, scope, this, 21);
        this.binding23 = new SwitchingProvider(parent, scope, this, 22);
        this.binding24 = new SwitchingProvider(parent, scope, this, 23);
        this.binding25 = new SwitchingProvider(parent, scope, this, 24);
        this.binding26 = new SwitchingProvider(parent, scope, this, 25);
        this.binding27 = new SwitchingProvider(parent, scope, this, 26);
        this.binding28 = new SwitchingProvider(parent, scope, this, 27);
        this.binding29 = new SwitchingProvider(parent, scope, this, 28);
        this.binding30 = new SwitchingProvider(parent, scope, this, 29);
        this.binding31 = new SwitchingProvider(parent, scope, this, 30);
        this.binding32 = new SwitchingProvider(parent, scope, this, 31);
        this.binding33 = new SwitchingProvider(parent, scope, this, 32);
        this.binding34 = new SwitchingProvider(parent, scope, this, 33);
        this.binding35 = new SwitchingProvider(parent, scope, this, 34);
        this.binding36 = new SwitchingProvider(parent, scope, this, 35);
        // myListStoreProvider uses index 37 and binding38 uses index 36: a swapped pair.
        this.myListStoreProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 37));
        this.binding38 = new SwitchingProvider(parent, scope, this, 36);
        this.binding39 = new SwitchingProvider(parent, scope, this, 38);
        this.binding40 = new SwitchingProvider(parent, scope, this, 39);
        this.binding41 = new SwitchingProvider(parent, scope, this, 40);
        this.binding42 = new SwitchingProvider(parent, scope, this, 41);
        this.binding43 = new SwitchingProvider(parent, scope, this, 42);
        this.binding44 = new SwitchingProvider(parent, scope, this, 43);
        this.binding45 = new SwitchingProvider(parent, scope, this, 44);
        this.binding46 = new SwitchingProvider(parent, scope, this, 45);
        this.binding47 = new SwitchingProvider(parent, scope, this, 46);
        this.binding48 = new SwitchingProvider(parent, scope, this, 47);
        this.binding49 = new SwitchingProvider(parent, scope, this, 48);
        // cacheClearTaskProvider and clearUserTabsUseCaseProvider take indexes 50 and 51, and binding52 takes 49.
        this.cacheClearTaskProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 50));
        this.clearUserTabsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(parent, scope, this, 51));
        this.binding52 = new SwitchingProvider(parent, scope, this, 49);
        this.binding53 = new SwitchingProvider(parent, scope, this, 52);
        this.binding54 = new SwitchingProvider(parent, scope, this, 53);
        this.binding55 = new SwitchingProvider(parent, scope, this, 54);
        this.binding56 = new SwitchingProvider(parent, scope, this, 55);
        this.binding57 = new SwitchingProvider(parent, scope, this, 56);
        this.binding58 = new SwitchingProvider(parent, scope, this, 57);
        // Held bare like the other ViewModel bindings and registered last in the provider map as
        // TabTimelineViewModel.
        this.tabTimelineViewModelBinding = new SwitchingProvider(parent, scope, this, 2320);
        // The last three fields use SingleCheck rather than DoubleCheck; the factory at index 58
        // is fetched whenever getHiltViewModelAssistedMap runs.
        this.rankingViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider(parent, scope, this, 58));
        this.featureModuleProvider = SingleCheck.provider(new SwitchingProvider(parent, scope, this, 59));
        this.viewModuleProvider = SingleCheck.provider(new SwitchingProvider(parent, scope, this, 60));
    }

    // Hilt's ViewModel factory looks a ViewModel class up here by name and calls its provider.
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on every call, but its values are the fields themselves, so the
        // DoubleCheck caches persist across calls, while each lookup of a bare SwitchingProvider
        // calls its get() again.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder =
                ImmutableMap.builderWithExpectedSize(41);
        // The raw casts bridge the field type to javax.inject.Provider<ViewModel>; the class each
        // provider returns is not checked here.
        builder.put("app.ui.usertab.UserTabViewModel", (javax.inject.Provider) binding2);
        builder.put("app.media.ui.MediaCategoryViewModel", (javax.inject.Provider) binding3);
        builder.put("app.region3.AreaRegionsViewModel", (javax.inject.Provider) binding4);
        builder.put("app.article.ArticleDetailViewModel2", (javax.inject.Provider) binding18);
        builder.put("app.login.LoginViewModel", (javax.inject.Provider) binding19);
        builder.put("webview.AdsViewModel", (javax.inject.Provider) binding20);
        builder.put("webview.WebViewClientImpl", (javax.inject.Provider) binding21);
        builder.put("app.region3.CityRegionsViewModel", (javax.inject.Provider) binding22);
        builder.put("daccount.DaccountSettingViewModel", (javax.inject.Provider) binding23);
        builder.put("app.edition.ads.EditionTimelineViewModel", (javax.inject.Provider) binding24);
        builder.put("app.timeline2.FollowTimelineViewModel", (javax.inject.Provider) binding25);
        builder.put("app.genre.ui.GenreSubCategoryViewModel", (javax.inject.Provider) binding26);
        builder.put("app.genre.ui.MediaCategoryViewModel", (javax.inject.Provider) binding27);
        builder.put("app.home.MainTabViewModel", (javax.inject.Provider) binding28);
        builder.put("app.terms2.TutorialViewModel", (javax.inject.Provider) binding29);
        builder.put("app.license.ui.LicensesViewModel", (javax.inject.Provider) binding30);
        builder.put("app.region3.UserTabViewModel", (javax.inject.Provider) binding31);
        builder.put("app.main.PushOpeningViewModel", (javax.inject.Provider) binding32);
        builder.put("app.main.MainViewModel", (javax.inject.Provider) binding33);
        builder.put("app.media.ui.CategoryMediaViewModel", (javax.inject.Provider) binding34);
        builder.put("app.media.ui.MediaDetailViewModel", (javax.inject.Provider) binding35);
        builder.put("app.media.ui.MediaViewModel", (javax.inject.Provider) binding36);
        // app.mainscreen.MainViewModel and app.main.MainViewModel are different keys and both fit;
        // only an exact duplicate name makes buildOrThrow fail.
        builder.put("app.mainscreen.MainViewModel", (javax.inject.Provider) binding38);
        builder.put("app.keyword.ui.SearchKeywordViewModel", (javax.inject.Provider) binding39);
        builder.put("app.region3.PrefectureRegionViewModel", (javax.inject.Provider) binding40);
        builder.put("app.ranking.ui.RankingTabViewModel", (javax.inject.Provider) binding41);
        builder.put("app.region3.KeywordSearchViewModel", (javax.inject.Provider) binding42);
        builder.put("app.keyword.ui.PickupKeywordsViewModel", (javax.inject.Provider) binding43);
        builder.put("app.media.ui.KeywordSearchViewModel", (javax.inject.Provider) binding44);
        builder.put("app.news.ui.SearchNewsResultViewModel", (javax.inject.Provider) binding45);
        builder.put("app.news.ui.SearchViewModel", (javax.inject.Provider) binding46);
        builder.put("com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeViewModel", (javax.inject.Provider) binding47);
        builder.put("settings.fontsize.SettingFontSizeViewModel", (javax.inject.Provider) binding48);
        builder.put("app.push2.PushSettingViewModel", (javax.inject.Provider) binding49);
        builder.put("tabs.TabsViewModel", (javax.inject.Provider) binding52);
        builder.put("app.setting.SettingViewModel", (javax.inject.Provider) binding53);
        builder.put("timeline.TimelineViewModel", (javax.inject.Provider) binding54);
        builder.put("app.dispatch3.AppInitViewModel", (javax.inject.Provider) binding55);
        builder.put("app.coroutines.GenreTabsViewModel", (javax.inject.Provider) binding56);
        builder.put("app.terms.TermsViewModel", (javax.inject.Provider) binding57);
        builder.put("app.webview.LoginWebViewModel", (javax.inject.Provider) binding58);
        builder.put("app.dashboard.TabTimelineViewModel", (javax.inject.Provider) tabTimelineViewModelBinding);
        // LazyClassKeyMap matches a requested Class by its name, so each string must be exactly
        // the class's fully qualified name.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    // ViewModels created through an assisted factory: the factory the creation callback receives.
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The factory is resolved as soon as this map is built, not when RankingViewModel is
        // requested; Hilt passes this object to the creation callback the caller provides.
        return LazyClassKeyMap.of(ImmutableMap.<String, Object>of(
                "app.ranking.ui.RankingViewModel", rankingViewModelFactoryProvider.get()));
    }
}
