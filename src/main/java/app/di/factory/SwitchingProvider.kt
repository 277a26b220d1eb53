/*
 * Maps an integer id to the creation of one object for a Dagger/Hilt graph. `get()` switches on
 * `id` and, for most ids, calls a constructor whose arguments it pulls from providers held by
 * three owners: `serviceGraphParent`, `scopeComponentParent` and `serviceGraph2Params`, plus that
 * last one's `parent`. Each provider returns `Any`, so each value is narrowed with an `as` cast,
 * and a binding of the wrong type fails with `ClassCastException` when `get()` runs rather than
 * when the graph is built. Kotlin evaluates arguments left to right, so the nested `get()` calls
 * run in the order they are written. Some branches build helper objects inline, and those objects
 * reach only the value being returned. Ids 58, 59 and 60 hand this provider itself to the result.
 */
package app.di.factory

import webview.AdsViewModel
import account.PointFlowFactory
import daccount.DaccountSettingViewModel
import app.setting.SettingViewModel
import app.keyword.ui.PickupKeywordsViewModel
import app.keyword.ui.SearchKeywordViewModel
import app.genre.ui.GenreSubCategoryViewModel
import ad.AdsRepository
import advertisement.AdvertisementLoader
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.callbacks2.RemoteConfigHolderOne
import app.config3.SharedInstance
import app.dispatch7.ViewStateHolder
import app.edition.ads.EditionTimelineViewModel
import app.timeline4.TimelineCacheRefresher
import app.home.MainTabViewModel
import app.launch.LaunchHandler
import app.timeline.StreamArticleFirstGetCurrentTimeUseCase
import app.timeline4.ReadStatusHolder
import app.timeline4.SettingsHolder
import timeline.TimelineViewModel
import app.keyword.recommend.KeywordRecommendScheduler
import app.settings4.SettingRepositoryWrapper
import app.settings4.SettingsSaver
import app.startup.RemoteConfigHolder
import app.sync2.GetInitialTabUseCase
import app.timeline4.EditionsStatusHolder
import app.timeline4.EditionsStatusUseCase
import app.timeline4.PushTokenFetcher
import app.timeline4.RefreshTimelineUseCase
import app.usertab.TabSync
import app.usertab.UserTabFlowProvider
import tabswitch.StreamTabSwitchEventUseCase
import app.advert.AdLoadingStartRowProvider
import ads.session.states.LocationRetryUseCase
import app.advert.DisplayFlowProvider
import app.advert.AdvertisementRefresher
import app.media.ui.CategoryMediaViewModel
import app.media.ui.MediaViewModel
import app.media.ui.MediaDetailViewModel
import app.usertab.AddUserTabUseCase
import app.advert.AdsInfoProvider
import app.timeline4.AlreadyReadNewsObserver
import app.tutorial.TutorialTabOrderSaveUseCase
import app.callbacks2.BlackListedUrlChecker
import app.campaign.CampaignInfoLoader
import app.usertab.CheckAddedTabFlagUseCase
import app.settings4.CookieRefresher
import account.DAccountAuthHolder
import account.DaccountLoginStatusUseCase
import transfer.DataLinkRepositoryProvider
import app.repository.DeleteSearchNewsHistoryUseCase
import app.usertab.DeleteUserTabUseCase
import app.timeline4.EditionStatusUpdater
import app.analytics.ErrorDialogHandler
import usecase.GetAppThemeDarkModeUseCase
import app.usertab.GetShowFollowTabFlagUseCase
import app.category.GetTabSelectableCategoryGroupUseCase
import app.timeline.IsTimelineCacheValidUseCase
import app.coroutine3.LaRecommendSender
import license.LicenseRepositoryHolder
import app.settings4.LocationToggleSetter
import app.usertab.MarkUserTabAsVisitedUseCase
import app.timeline.StreamFollowTimelineUseCase
import app.timeline.ClearTimelineCacheUseCase
import app.timeline2.FollowTimelineViewModel
import app.campaign.MarketingDataSync
import app.usertab.MediaCategoryUseCase
import app.ocsp.OcspChecker
import app.push.PushJsonHolder
import app.timeline4.RankingTabLoader
import pushkey.RegisterPushKeyUseCase
import app.callbacks2.RemoteConfigHolderFive
import app.usertab.RemoveUserTabUseCase
import app.usertab.ResetTabsUseCase
import app.usertab.RetryDefaultTabUseCase
import account.RpCookieFetcher
import account.RpCookieSyncRunner
import app.async.SaveRegionUseCase
import app.repository.SaveSearchNewsHistoryUseCase
import app.async.SearchCityByPrefectureIdUseCase
import app.search.SearchKeywordsUseCase
import app.subcategory.SearchSubCategoryByCategoryIdUseCase
import app.recommend.SendClickRecommendEventUseCase
import usecase.SetAppThemeDarkModeUseCase
import usecase.SetPushFromDmenuNewsEnabledUseCase
import usecase.SetPushRegularEveningEnabledUseCase
import usecase.SetPushRegularMorningEnabledUseCase
import usecase.SetPushRegularNightEnabledUseCase
import usecase.SetPushRegularNoonEnabledUseCase
import usecase.SetPushUrgentEnabledUseCase
import app.usertab.SetShowFollowTabFlagUseCase
import app.settings4.SettingsObserver
import app.dashboard.SpecialTabMarker
import app.timeline4.SportsSubTabLoader
import app.timeline.StreamAlreadyReadArticlesUseCase
import app.repository.StreamSearchNewsHistoryUseCase
import feed.StreamTimelineUseCase
import app.usertab.StreamUserTabUseCase
import app.ranking.tabs.TabCategoryLoader
import app.timeline4.TimelineDependencies
import app.handler.TimelineItemClickHandler
import app.handler.TimelineItemInviewHandler
import app.usertab.UnMarkUserTabAddNoticeBannerUseCase
import app.analytics.UserPropertyHandler
import app.callbacks2.WhiteListedUrlChecker
import account.AccountAuthProvider
import app.settings2.AppUrlProvider
import app.callbacks2.RemoteConfigHolderThree
import app.callbacks2.RemoteConfigHolderFour
import app.timeline4.RepositoryHolder
import app.keyword.recommend.ExpiredKeywordCleaner
import app.fontsize.GetFontSizeUseCase
import app.fontsize.SetFontSizeUseCase
import app.tutorial.TutorialDisplayUseCase
import app.sync2.RemoveMyListItemUseCase
import flow.continuation.ThemeSettingsManager
import media.json.ApiConfig
import app.state4.ArticleApi
import app.datasource.ArticleCacheDataSource
import app.mapper.GetArticleResponseToArticleMapper
import app.mapper.TimelineArticleKeywordMapper
import app.coroutine3.LaRecommendListSender
import app.dashboard.SectionFactory
import app.usertab.IsUserTabEnabledUseCase
import app.usertab.GetMediaCategoryGroupsUseCase
import app.timeline4.SportsSubtabObserver
import app.keyword.recommend.KeywordRecommendExpiryUseCase
import app.keyword.recommend.KeywordRecommendRefreshUseCase
import app.marketing.MarketingCampaignUseCase
import app.tutorial.TutorialRemoteConfigRepositoryImpl
import account.AccountAuthGateway
import account.AccountAuthWrapper
import account.AccountStatusReader
import app.history.IsFavoriteHistoryUseCase
import app.history.SetFavoriteHistoryUseCase
import app.mylist.MyListDataStore
import app.advert.GetOverlayAdRefreshSecUseCase
import app.analytics2.AnalyticsService
import app.article.AdvertisementController
import app.article.ArticleAnalyticsTracker
import app.article.ArticleDetailViewModel
import app.article.ArticleFontSizeViewModel
import app.content.ArticleRepository
import app.ranking.tabs.RankingTabCategoryProvider
import app.analytics3.ClickAnalytics
import app.callbacks2.RemoteConfigFetchUseCase
import app.cookies.CookieManagerHolder
import transfer.DataLinkRepositoryHolder
import transfer.DataLinkRepositoryWrapper
import settings.fontsize.SettingFontSizeViewModel
import fortune2.FortuneSettingProvider
import fortune2.FortuneSettingReader
import fortune2.FortuneSettingWriter
import app.analytics.ScreenTracker
import app.analytics.AppStartupReporter
import app.inview.SendInviewLogUseCase
import app.dashboard.TimelineInviewTracker
import app.flow3.KeywordCache
import app.keyword.KeywordRepository
import app.flow3.KeywordSearcher
import app.startup.AppStartStateHolder
import app.startup.LaunchCountUseCase
import app.startup.LaunchInfoHolder
import app.startup.LaunchStateUseCase
import app.startup.UpdateCheckUseCase
import app.license.ui.LicensesViewModel
import app.login.LoginViewModel
import app.lottery2.LotteryResultHolder
import app.main.PushOpeningViewModel
import app.sync2.AddMyListItemUseCase
import app.sync2.DeleteMyListItemUseCase
import app.sync2.GetMyListItemUseCase
import app.sync2.IsMyListFeatureEnabledUseCase
import app.sync2.MyListExportUseCase
import app.sync2.MyListFetchUseCase
import app.sync2.MyListImportUseCase
import app.sync2.MyListSortUseCase
import app.mylist.StreamMyListCountUseCase
import app.sync2.SyncMyListUseCase
import app.mylistcontent.MyListStore
import app.terms.TermsViewModel
import app.coroutines.GenreTabsViewModel
import dagger.internal.Provider
import app.push.PushOpeningHandler
import app.push.PushServiceInitializer
import app.push.PushSettingsCollector
import app.push.PushStatusFetchUseCase
import app.push2.PushSettingViewModel
import app.ranking.ui.RankingTabViewModel
import app.readhistory.MarkArticleAsReadUseCase
import app.reducer.MyListReducer
import app.region3.AreaRegionsViewModel
import app.async.GetRegionsUseCase
import app.remoteconfig.RemoteConfigRepository
import app.news.ui.SearchViewModel
import app.news.ui.SearchNewsResultViewModel
import app.startup.UpdateTypeUseCase
import app.continuations.UserTabRepository
import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeViewModel
import app.timeline.FetchTimelineUseCase
import app.timeline.GetSportsSubtabUseCase
import app.tutorial.DAccountLoginDialogSaveUseCase
import app.tutorial.FontSizeTutorialUseCase
import app.tutorial.NurturingFontSizeUseCase
import app.tutorial.NurturingFontSizeVisibilityUseCase
import app.tutorial.TutorialFontSizeSaveUseCase
import app.tutorial.TutorialLoginPromotionSaveUseCase
import app.tutorial.TutorialLotterySaveUseCase
import app.terms2.TutorialViewModel
import app.usertab.AdCardLoader
import app.usertab.CacheClearTask
import app.usertab.UserTabFetcher
import app.usertab.ClearUserTabsUseCase
import app.usertab.TimelineSyncTask
import app.usertab.LoadMediaUseCase
import app.usertab.UserTabHolder
import tabs.TabsViewModel
import app.asyncresult.WeatherSettingsCache
import app.asyncresult.WeatherSettingsHolder
import app.asyncresult.WeatherSettingsStore
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import webview.WebViewClientImpl
import app.dispatch7.DeepLinkHandler
import app.webview.LoginWebViewModel
import app.article.ArticleDetailUseCases
import app.article.ArticleDetailViewModel2
import app.campaign.AppDependencies
import app.main.MainViewModel
import app.dispatch3.AppInitViewModel
import app.bravito.BraviToRefresher
import app.usertab.UserTabAdFactory
import app.delegate.MyListActionDelegate
import app.mylist.CheckMyListItemUseCase
import app.mylist.MyListItemMapper
import app.clock.TimeSource
import app.listaction.ListActionDispatcher
import app.navigation.MainNavigator

/** Creates the binding selected by [id] from the owning components. */
class SwitchingProvider(
  @JvmField val serviceGraphParent: ServiceGraph,
  @JvmField val scopeComponentParent: ScopeComponent,
  @JvmField val serviceGraph2Params: ServiceGraph2,
  @JvmField val id: Int
) : Provider<Any> {

  /**
   * Builds the value for this provider's `id` each time it is called; there is no caching here.
   * For constructor branches, two calls on the same `SwitchingProvider` return two distinct
   * objects. Any sharing comes from the providers it reads, which may or may not be scoped. The
   * return type is `Any`, so the caller must cast the result to the type it expects.
   */
  override fun get(): Any {
    // The branches are matched by value, not by position, so their scattered order does not change
    // which one runs. Every branch key is a distinct constant. An id with no branch reaches `else`
    // and throws `AssertionError` with the id as its message; for example, an id of 2321 fails
    // with message "2321".
    return when (id) {
      // The repository comes from `serviceGraph2Params.parent`, not from `serviceGraphParent`.
      // Several branches cast `serviceGraph2Params.checkAddedTabFlagUseCaseProvider`'s result to
      // `UserTabFetcher`, while others cast the same provider's result to
      // `CheckAddedTabFlagUseCase` or `IsUserTabEnabledUseCase`. Each of those casts succeeds only
      // when the returned object is an instance of the named type.
      1 -> UserTabFetcher(serviceGraph2Params.parent.userTabRepositoryProvider.get() as UserTabRepository)

      // The package is written out because branch 26 builds a different class with the same simple
      // name, `app.genre.ui.MediaCategoryViewModel`. Both branches read
      // `mediaCategoryUseCaseProvider`, so whether the two view models share a use case depends on
      // that provider.
      2 -> app.media.ui.MediaCategoryViewModel(
        serviceGraphParent.mediaCategoryUseCaseProvider.get() as MediaCategoryUseCase)

      // `ScreenTracker` comes from `scopeComponentParent`, a different owner from the one
      // supplying the regions use case. Every branch that needs a screen tracker reads
      // `scopeComponentParent.screenTrackerProvider`, though some cast its result to an
      // error-dialog handler type instead.
      3 -> AreaRegionsViewModel(
        serviceGraphParent.getRegionsUseCaseProvider.get() as GetRegionsUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker)

      // Branch 4 casts `serviceGraph2Params.getArticleConfigUseCaseProvider`'s result to this same
      // type, `RemoteConfigHolderThree`. The repository here is read from
      // `serviceGraph2Params.parent.remoteConfigRepositoryProvider`.
      5 -> RemoteConfigHolderThree(serviceGraph2Params.parent.remoteConfigRepositoryProvider.get() as RemoteConfigRepository)

      // The second and third arguments are both ArticleApiService but come from different
      // providers, articleApiServiceProvider then cdnArticleApiServiceProvider. Because their types
      // match, swapping them still compiles, so this order alone decides which fills which.
      7 -> ArticleRepository(
        serviceGraphParent.apiConfigProvider.get() as ApiConfig,
        serviceGraphParent.articleApiServiceProvider.get() as ArticleApi,
        serviceGraphParent.cdnArticleApiServiceProvider.get() as ArticleApi,
        serviceGraphParent.getArticleResponseToArticleMapperProvider.get() as GetArticleResponseToArticleMapper,
        serviceGraph2Params.articleSessionCacheProvider.get() as ArticleCacheDataSource,
        serviceGraphParent.remoteConfigRepositoryProvider.get() as RemoteConfigRepository,
        serviceGraphParent.firebaseAnalyticsProvider.get() as FirebaseAnalytics,
        serviceGraphParent.timelineArticleKeywordMapperProvider.get() as TimelineArticleKeywordMapper,
        serviceGraphParent.cookieManagerHolderProvider.get() as CookieManagerHolder)

      // Takes no arguments, so each call yields an empty, independent cache object. Branch 7 reads
      // its cache from `serviceGraph2Params.articleSessionCacheProvider` and casts it to this
      // type. Whether `ArticleRepository` instances share one cache therefore depends on how that
      // provider is scoped.
      8 -> ArticleCacheDataSource()

      // The four dependencies come from `serviceGraphParent`. Many branches read
      // `serviceGraph2Params.timelineInviewTrackerProvider` and cast it either to
      // `TimelineInviewTracker` or to `handler.TimelineItemInviewHandler` (branches 53 and 24).
      // The second cast holds only if the returned object also implements that interface.
      10 -> TimelineInviewTracker(
        serviceGraphParent.sectionFactoryProvider.get() as SectionFactory,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        serviceGraphParent.remoteConfigRepositoryProvider.get() as RemoteConfigRepository,
        serviceGraphParent.laRecommendListSenderProvider.get() as LaRecommendListSender)

      // A one-argument tracker over `AnalyticsService`. Branch 4 reads
      // `serviceGraph2Params.articleAnalyticsTrackerProvider` and casts its result to this type.
      11 -> ArticleAnalyticsTracker(serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService)

      // Seven arguments, all but one from `serviceGraphParent`. The second is read from
      // `serviceGraph2Params.getAdTagnameUseCaseProvider` and cast to
      // `app.advert.RemoteConfigHolder`, the class that branch 13 constructs. Branch 4 later casts
      // `serviceGraph2Params.advertisementControllerProvider`'s result to
      // `AdvertisementController`.
      12 -> AdvertisementController(
        serviceGraphParent.adLoadingStartRowProviderProvider.get() as AdLoadingStartRowProvider,
        serviceGraph2Params.getAdTagnameUseCaseProvider.get() as app.advert.RemoteConfigHolder,
        serviceGraphParent.adsInfoProviderProvider.get() as AdsInfoProvider,
        serviceGraphParent.getOverlayAdRefreshSecUseCaseProvider.get() as app.advert.GetOverlayAdRefreshSecUseCase,
        serviceGraphParent.displayFlowProviderProvider.get() as DisplayFlowProvider,
        serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader,
        serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher)

      // The full package name is needed because the bare name `RemoteConfigHolder` in this file
      // refers to the imported `app.startup.RemoteConfigHolder`, which branch 54 uses. The
      // `app.campaign` and `app.lottery2` classes of the same name are qualified in branches 20
      // and 2320 for the same reason.
      13 -> app.advert.RemoteConfigHolder(serviceGraph2Params.parent.remoteConfigRepositoryProvider.get() as RemoteConfigRepository)

      // Each call creates a new scope with its own `SupervisorJob`. A failing child coroutine
      // therefore does not cancel its siblings or the scope itself. `Dispatchers.Main.immediate`
      // runs a launched block straight away when the caller is already on the main thread, instead
      // of posting it. Nothing in this file cancels the scope.
      16 -> CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

      // Returns the `Dispatchers.IO` object itself, so every call yields the same dispatcher
      // rather than a new thread pool.
      17 -> Dispatchers.IO

      // `savedStateHandle` is a plain field of `serviceGraph2Params`, not a provider. Every branch
      // that passes it hands over the same reference held by that owner.
      18 -> LoginViewModel(
        serviceGraph2Params.savedStateHandle,
        serviceGraphParent.rpCookieFetcherProvider.get() as RpCookieFetcher)

      // Same constructor argument as branch 2, but a different class in `app.genre.ui`. Changing
      // one of the two view models does not affect the other.
      26 -> app.genre.ui.MediaCategoryViewModel(
        serviceGraphParent.mediaCategoryUseCaseProvider.get() as MediaCategoryUseCase)

      // Takes the same nine dependencies, in the same order, as TermsViewModel in branch 56.
      28 -> TutorialViewModel(
        serviceGraphParent.updateCheckUseCaseProvider.get() as UpdateCheckUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.authStateStoreProvider.get() as TutorialTabOrderSaveUseCase,
        serviceGraphParent.tutorialFontSizeSaveUseCaseProvider.get() as TutorialFontSizeSaveUseCase,
        serviceGraphParent.tutorialLoginPromotionSaveUseCaseProvider.get() as TutorialLoginPromotionSaveUseCase,
        serviceGraphParent.tutorialLotterySaveUseCaseProvider.get() as TutorialLotterySaveUseCase,
        serviceGraphParent.locationToggleSetterProvider.get() as LocationToggleSetter,
        serviceGraphParent.launchStateUseCaseProvider.get() as LaunchStateUseCase,
        serviceGraphParent.dAccountLoginDialogSaveUseCaseProvider.get() as DAccountLoginDialogSaveUseCase)

      // A single-dependency view model over the license repository holder.
      29 -> LicensesViewModel(
        serviceGraphParent.licenseRepositoryHolderProvider.get() as LicenseRepositoryHolder)

      // Both dependencies come from `serviceGraphParent`: analytics first, then the push-opening
      // handler.
      31 -> PushOpeningViewModel(
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        serviceGraphParent.pushOpeningHandlerProvider.get() as PushOpeningHandler)

      // The reducer is constructed inline with the argument 0, so every store gets its own reducer
      // that no other object reaches. The scope comes from
      // `serviceGraph2Params.coroutineScopeProvider`. Branch 36 reads
      // `serviceGraph2Params.myListStoreProvider` and casts its result to `MyListStore`.
      37 -> MyListStore(serviceGraph2Params.coroutineScopeProvider.get() as CoroutineScope, MyListReducer(0))

      // The saved-state handle is passed second, after the save-region use case. Region view
      // models are qualified with `app.region3` because other packages hold classes with the same
      // simple names.
      39 -> app.region3.PrefectureRegionViewModel(
        serviceGraphParent.saveRegionUseCaseProvider.get() as SaveRegionUseCase,
        serviceGraph2Params.savedStateHandle)

      // `searchKeywordsUseCaseProvider` is cast here to `app.flow3.SearchKeywordsUseCase`, while
      // branch 42 casts the same provider's result to the imported
      // `app.search.SearchKeywordsUseCase`. Each cast holds only if the returned object is of that
      // type.
      45 -> SearchViewModel(
        serviceGraphParent.streamSearchNewsHistoryUseCaseProvider.get() as StreamSearchNewsHistoryUseCase,
        serviceGraphParent.saveSearchNewsHistoryUseCaseProvider.get() as SaveSearchNewsHistoryUseCase,
        serviceGraphParent.deleteSearchNewsHistoryUseCaseProvider.get() as DeleteSearchNewsHistoryUseCase,
        serviceGraphParent.searchKeywordsUseCaseProvider.get() as app.flow3.SearchKeywordsUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker)

      // The screen-tracker provider's result is cast to `handler.ErrorDialogHandler`, and the
      // user-property provider's to `handler.UserPropertyHandler`. These types are named by
      // package because same-named types are imported from other packages.
      46 -> SettingDarkModeViewModel(
        serviceGraphParent.getAppThemeDarkModeUseCaseProvider.get() as GetAppThemeDarkModeUseCase,
        serviceGraphParent.setAppThemeDarkModeUseCaseProvider.get() as SetAppThemeDarkModeUseCase,
        scopeComponentParent.screenTrackerProvider.get() as handler.ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as handler.UserPropertyHandler)

      // Four arguments: a settings observer and a saver from the parent graph, the screen tracker
      // from the scope component, and the startup reporter last.
      47 -> SettingFontSizeViewModel(
        serviceGraphParent.settingsObserverProvider.get() as SettingsObserver,
        serviceGraphParent.settingsSaverProvider.get() as SettingsSaver,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter)

      // The `Application` is read through
      // `ApplicationContextModule_ProvideApplicationFactory.provideApplication` on
      // `serviceGraphParent.applicationContextModule`, not through a provider field. This view
      // model takes twelve arguments. Six of them are separate setter use cases, each read from
      // its own provider, in a fixed order that must match the constructor.
      48 -> PushSettingViewModel(
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(serviceGraphParent.applicationContextModule),
        serviceGraphParent.streamPushSettingUseCaseProvider.get() as usecase.StreamPushSettingUseCase,
        serviceGraphParent.setPushUrgentEnabledUseCaseProvider.get() as SetPushUrgentEnabledUseCase,
        serviceGraphParent.setPushRegularMorningEnabledUseCaseProvider.get() as SetPushRegularMorningEnabledUseCase,
        serviceGraphParent.setPushRegularNoonEnabledUseCaseProvider.get() as SetPushRegularNoonEnabledUseCase,
        serviceGraphParent.setPushRegularEveningEnabledUseCaseProvider.get() as SetPushRegularEveningEnabledUseCase,
        serviceGraphParent.setPushRegularNightEnabledUseCaseProvider.get() as SetPushRegularNightEnabledUseCase,
        serviceGraphParent.setPushFromDmenuNewsEnabledUseCaseProvider.get() as SetPushFromDmenuNewsEnabledUseCase,
        serviceGraphParent.registerPushKeyUseCaseProvider.get() as RegisterPushKeyUseCase,
        scopeComponentParent.screenTrackerProvider.get() as handler.ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as handler.UserPropertyHandler,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService)

      // Two of the eight dependencies come from `serviceGraph2Params`, not the parent graph: the
      // cache-clear task and the clear-user-tabs use case. Those are the types that branches 50
      // and 51 construct.
      49 -> TabsViewModel(
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.retryDefaultTabUseCaseProvider.get() as RetryDefaultTabUseCase,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        serviceGraphParent.resetTabsUseCaseProvider.get() as ResetTabsUseCase,
        serviceGraph2Params.cacheClearTaskProvider.get() as CacheClearTask,
        serviceGraph2Params.clearUserTabsUseCaseProvider.get() as ClearUserTabsUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter)

      // Uses the same `serviceGraph2Params.parent.userTabRepositoryProvider` as branches 1 and 51.
      // All three wrappers see one repository only if that provider returns a shared instance.
      50 -> CacheClearTask(serviceGraph2Params.parent.userTabRepositoryProvider.get() as UserTabRepository)

      // One-argument use case over the user-tab repository taken from
      // `serviceGraph2Params.parent`.
      51 -> ClearUserTabsUseCase(serviceGraph2Params.parent.userTabRepositoryProvider.get() as UserTabRepository)

      56 -> TermsViewModel(
        serviceGraphParent.updateCheckUseCaseProvider.get() as UpdateCheckUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.authStateStoreProvider.get() as TutorialTabOrderSaveUseCase,
        serviceGraphParent.tutorialFontSizeSaveUseCaseProvider.get() as TutorialFontSizeSaveUseCase,
        serviceGraphParent.tutorialLoginPromotionSaveUseCaseProvider.get() as TutorialLoginPromotionSaveUseCase,
        serviceGraphParent.tutorialLotterySaveUseCaseProvider.get() as TutorialLotterySaveUseCase,
        serviceGraphParent.locationToggleSetterProvider.get() as LocationToggleSetter,
        serviceGraphParent.launchStateUseCaseProvider.get() as LaunchStateUseCase,
        serviceGraphParent.dAccountLoginDialogSaveUseCaseProvider.get() as DAccountLoginDialogSaveUseCase)

      // Receives this provider, whose `id` stays 59. Any call to `get()` on it from
      // `FeatureModule` builds yet another `FeatureModule`.
      59 -> FeatureModule(this)

      // ViewModule receives this provider, whose id stays 60, so calling get() on it builds
      // another ViewModule.
      60 -> ViewModule(this)

      // Ten arguments. The deep-link handler is the only one from `scopeComponentParent`; the rest
      // come from `serviceGraphParent`. The campaign config holder is qualified as
      // `app.campaign.RemoteConfigHolder` because the bare name refers to the `app.startup` class.
      20 -> WebViewClientImpl(
        serviceGraphParent.ocspCheckerProvider.get() as OcspChecker,
        serviceGraphParent.accountAuthWrapperProvider.get() as AccountAuthWrapper,
        serviceGraphParent.accountAuthGatewayProvider.get() as AccountAuthGateway,
        serviceGraphParent.blackListedUrlCheckerProvider.get() as BlackListedUrlChecker,
        serviceGraphParent.whiteListedUrlCheckerProvider.get() as WhiteListedUrlChecker,
        serviceGraphParent.campaignRemoteConfigHolderProvider.get() as app.campaign.RemoteConfigHolder,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        scopeComponentParent.deepLinkDispatcherProvider.get() as DeepLinkHandler,
        serviceGraphParent.accountStatusReaderProvider.get() as AccountStatusReader,
        serviceGraphParent.campaignInfoLoaderProvider.get() as CampaignInfoLoader)

      // Takes the `ArticleRepository` from `serviceGraph2Params.articleRepositoryProvider`, whose
      // type matches what branch 7 constructs. It also takes the theme manager from
      // `serviceGraph2Params.parent`. Branch 4 casts `getArticleDetailUseCaseProvider`'s result to
      // this type.
      6 -> SettingsHolder(
        serviceGraph2Params.articleRepositoryProvider.get() as ArticleRepository,
        serviceGraph2Params.parent.themeSettingsManagerProvider.get() as ThemeSettingsManager)

      // Wraps the same article repository provider as branches 6 and 15. Branch 4 casts
      // `serviceGraph2Params.getArticleUseCaseProvider`'s result to `ReadStatusHolder`.
      9 -> ReadStatusHolder(serviceGraph2Params.articleRepositoryProvider.get() as ArticleRepository)

      // Branch 14 reads `serviceGraph2Params.streamArticleFirstGetCurrentTimeUseCaseProvider` and
      // casts its result to this type.
      15 -> StreamArticleFirstGetCurrentTimeUseCase(serviceGraph2Params.articleRepositoryProvider.get() as ArticleRepository)

      // Three parent-graph dependencies: category provider, tab loader and view-state holder.
      40 -> RankingTabViewModel(
        serviceGraphParent.rankingTabCategoryProviderProvider.get() as RankingTabCategoryProvider,
        serviceGraphParent.rankingTabLoaderProvider.get() as RankingTabLoader,
        serviceGraphParent.viewStateHolderProvider.get() as ViewStateHolder)

      // Eleven arguments. The saved-state handle is third, and the in-view tracker provider's
      // result is cast to `handler.TimelineItemInviewHandler`. Branch 2320 reads its tab id with
      // this class's `KEY_CATEGORY_ID`, so renaming that constant affects both view models.
      53 -> TimelineViewModel(
        serviceGraphParent.adLoadingStartRowProviderProvider.get() as AdLoadingStartRowProvider,
        serviceGraphParent.streamAlreadyReadArticlesUseCaseProvider.get() as feed.StreamAlreadyReadArticlesUseCase,
        serviceGraph2Params.savedStateHandle,
        serviceGraphParent.streamTimelineUseCaseProvider.get() as StreamTimelineUseCase,
        serviceGraphParent.clearTimelineCacheUseCaseProvider.get() as feed.ClearTimelineCacheUseCase,
        serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher,
        serviceGraphParent.displayFlowProviderProvider.get() as DisplayFlowProvider,
        serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader,
        serviceGraphParent.timelineItemClickHandlerProvider.get() as handler.TimelineItemClickHandler,
        serviceGraph2Params.timelineInviewTrackerProvider.get() as handler.TimelineItemInviewHandler,
        serviceGraphParent.sendClickRecommendEventUseCaseProvider.get() as recommend.SendClickRecommendEventUseCase)

      // The sports subtab use case is qualified as `app.callbacks2.GetSportsSubtabUseCase`, the
      // same cast used by branch 27.
      55 -> GenreTabsViewModel(
        serviceGraphParent.getSportsSubtabUseCaseProvider.get() as app.callbacks2.GetSportsSubtabUseCase,
        serviceGraphParent.sportsSubTabLoaderProvider.get() as SportsSubTabLoader,
        serviceGraphParent.viewStateHolderProvider.get() as ViewStateHolder,
        serviceGraphParent.removeUserTabUseCaseProvider.get() as RemoveUserTabUseCase)

      // Receives this provider, whose `id` stays 58, so a `get()` call on it from `ReportFactory`
      // produces another `ReportFactory`.
      58 -> ReportFactory(this)

      // Uses `provideContext` rather than `provideApplication`, so this view model receives a
      // `Context` typed value, not an `Application`. Its nine arguments put the saved-state handle
      // seventh and the context eighth.
      21 -> app.region3.CityRegionsViewModel(
        serviceGraphParent.searchCityByPrefectureIdUseCaseProvider.get() as SearchCityByPrefectureIdUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.deleteUserTabUseCaseProvider.get() as DeleteUserTabUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as UserPropertyHandler,
        serviceGraph2Params.savedStateHandle,
        ApplicationContextModule_ProvideContextFactory.provideContext(serviceGraphParent.applicationContextModule),
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as CheckAddedTabFlagUseCase)

      // `getLocationUseCaseProvider`'s result is cast to `LocationRetryUseCase`. The package
      // prefix separates this class from `app.ui.usertab.UserTabViewModel` in branch 0.
      30 -> app.region3.UserTabViewModel(
        serviceGraphParent.getLocationUseCaseProvider.get() as LocationRetryUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.deleteUserTabUseCaseProvider.get() as DeleteUserTabUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as UserPropertyHandler,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as CheckAddedTabFlagUseCase)

      // Qualified because branch 43 builds `app.media.ui.KeywordSearchViewModel`, a different
      // class with the same simple name. Its last argument casts the check-added-tab provider's
      // result to `UserTabFetcher`.
      41 -> app.region3.KeywordSearchViewModel(
        serviceGraphParent.keywordSearcherProvider.get() as KeywordSearcher,
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher)

      // Eight arguments, the same leading seven as branch 41's pattern (with `LoadMediaUseCase`
      // first), followed by the saved-state handle.
      33 -> CategoryMediaViewModel(
        serviceGraphParent.loadMediaUseCaseProvider.get() as LoadMediaUseCase,
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher,
        serviceGraph2Params.savedStateHandle)

      // `getTabSelectableCategoryGroupUseCaseProvider` is cast here to
      // `app.ranking.tabs.GetTabSelectableCategoryGroupUseCase`, while branch 24 casts the same
      // provider's result to the imported `app.category` type.
      35 -> MediaViewModel(
        serviceGraphParent.getTabSelectableCategoryGroupUseCaseProvider.get() as app.ranking.tabs.GetTabSelectableCategoryGroupUseCase,
        serviceGraphParent.getMediaCategoryGroupsUseCaseProvider.get() as GetMediaCategoryGroupsUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.deleteUserTabUseCaseProvider.get() as DeleteUserTabUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as UserPropertyHandler,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as CheckAddedTabFlagUseCase)

      // Eight arguments; the tab category loader and keyword cache come first. The remaining six
      // follow the tab-holder, ad-card, sync, tracker, reporter and fetcher order shared with
      // branch 41.
      43 -> app.media.ui.KeywordSearchViewModel(
        serviceGraphParent.tabCategoryLoaderProvider.get() as TabCategoryLoader,
        serviceGraphParent.keywordCacheProvider.get() as KeywordCache,
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher)

      // The handler types are written with the `app.handler` prefix because their simple names are
      // imported from `app.analytics`. The saved-state handle sits seventh of eight.
      25 -> GenreSubCategoryViewModel(
        serviceGraphParent.searchSubCategoryByCategoryIdUseCaseProvider.get() as SearchSubCategoryByCategoryIdUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.deleteUserTabUseCaseProvider.get() as DeleteUserTabUseCase,
        scopeComponentParent.screenTrackerProvider.get() as app.handler.ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as app.handler.UserPropertyHandler,
        serviceGraph2Params.savedStateHandle,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as CheckAddedTabFlagUseCase)

      // Seven arguments, with the keyword repository first and the user-tab fetcher cast last.
      38 -> SearchKeywordViewModel(
        serviceGraphParent.keywordRepositoryProvider.get() as KeywordRepository,
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher)

      // Builds MediaDetailViewModel with the same arguments, in the same constructor order, as
      // SearchNewsResultViewModel in branch 44; only the resolution order of the last four locals
      // differs between the two.
      34 -> {
        // Dependencies are resolved in this order before being passed to the constructor.
        val streamUserTabUseCase = serviceGraphParent.userTabHolderProvider.get() as UserTabHolder
        // Resolved second but passed last, as the seventeenth constructor argument. The names of
        // these locals are not what decides placement; position in the constructor call is.
        val getSportsSubtabUseCase = serviceGraphParent.sportsSubtabObserverProvider.get() as SportsSubtabObserver
        val fetchTimelineUseCase = serviceGraphParent.alreadyReadNewsObserverProvider.get() as AlreadyReadNewsObserver
        val advertisementService = serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader
        // This local holds the `AdCardLoader` from `adCardLoaderProvider` and becomes the third
        // constructor argument.
        val addUserTabUseCase = serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader
        val deleteUserTabUseCase = serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask
        val sendInviewLogUseCase = serviceGraphParent.specialTabMarkerProvider.get() as SpecialTabMarker
        // Comes from `serviceGraph2Params`, not the parent graph, and becomes the fifteenth
        // argument.
        val timelineInviewTracker = serviceGraph2Params.timelineInviewTrackerProvider.get() as TimelineInviewTracker
        val markArticleAsReadUseCase = serviceGraphParent.laRecommendSenderProvider.get() as LaRecommendSender
        // The only dependency in this block read from `scopeComponentParent`. It is resolved tenth
        // and passed first.
        val errorDialogHandler = scopeComponentParent.screenTrackerProvider.get() as ScreenTracker
        val userPropertyHandler = serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter
        val streamAdvertisementList = serviceGraphParent.displayFlowProviderProvider.get() as DisplayFlowProvider
        // Read from `serviceGraph2Params` and cast to `UserTabFetcher`; it is passed fourth.
        val checkAddedTabFlagUseCase = serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher
        val getAdsInfoUseCase = serviceGraphParent.adsInfoProviderProvider.get() as AdsInfoProvider
        val clearAdvertisementCacheUseCase = serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher
        // Resolved last of the sixteen locals and passed eleventh, before
        // `streamAdvertisementList`.
        val getPreloadAdvertisementCountUseCase = serviceGraphParent.adLoadingStartRowProviderProvider.get() as AdLoadingStartRowProvider
        // Arguments go by position. For example, `errorDialogHandler`, resolved tenth from the
        // screen-tracker provider, fills the first parameter. The saved-state handle is passed
        // directly as the thirteenth of seventeen. Reordering these lines changes which object
        // fills which parameter whenever neighbouring types would still match.
        MediaDetailViewModel(
          errorDialogHandler,
          userPropertyHandler,
          addUserTabUseCase,
          checkAddedTabFlagUseCase,
          deleteUserTabUseCase,
          streamUserTabUseCase,
          markArticleAsReadUseCase,
          advertisementService,
          clearAdvertisementCacheUseCase,
          getAdsInfoUseCase,
          getPreloadAdvertisementCountUseCase,
          streamAdvertisementList,
          serviceGraph2Params.savedStateHandle,
          sendInviewLogUseCase,
          timelineInviewTracker,
          fetchTimelineUseCase,
          getSportsSubtabUseCase)
      }

      // Casts `searchKeywordsUseCaseProvider`'s result to the imported
      // `app.search.SearchKeywordsUseCase`. Its error and user-property handlers use the
      // `app.handler` types, as in branch 25.
      42 -> PickupKeywordsViewModel(
        serviceGraphParent.searchKeywordsUseCaseProvider.get() as SearchKeywordsUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.deleteUserTabUseCaseProvider.get() as DeleteUserTabUseCase,
        scopeComponentParent.screenTrackerProvider.get() as app.handler.ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as app.handler.UserPropertyHandler,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as CheckAddedTabFlagUseCase)

      // Seventeen arguments: the `Application` is first, the saved-state handle eighth, and the
      // screen tracker and startup reporter last. Several providers here, such as
      // `timelineSyncTaskProvider` and `adCardLoaderProvider`, also feed the tab view models, so
      // any sharing between them follows those providers' scoping.
      27 -> MainTabViewModel(
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(serviceGraphParent.applicationContextModule),
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.viewStateHolderProvider.get() as ViewStateHolder,
        serviceGraphParent.marketingCampaignUseCaseProvider.get() as MarketingCampaignUseCase,
        serviceGraphParent.getSportsSubtabUseCaseProvider.get() as app.callbacks2.GetSportsSubtabUseCase,
        serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        serviceGraph2Params.savedStateHandle,
        serviceGraphParent.launchHandlerProvider.get() as LaunchHandler,
        serviceGraphParent.tutorialRemoteConfigRepositoryImplProvider.get() as TutorialRemoteConfigRepositoryImpl,
        serviceGraphParent.accountStatusReaderProvider.get() as AccountStatusReader,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher,
        serviceGraphParent.keywordRecommendRefreshUseCaseProvider.get() as KeywordRecommendRefreshUseCase,
        serviceGraphParent.keywordRecommendExpiryUseCaseProvider.get() as KeywordRecommendExpiryUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter)

      // Fourteen arguments ending with the saved-state handle. The in-view tracker comes from
      // `serviceGraph2Params` and is cast to `TimelineInviewTracker`, unlike branch 53.
      23 -> EditionTimelineViewModel(
        serviceGraphParent.timelineDependenciesProvider.get() as TimelineDependencies,
        serviceGraphParent.alreadyReadNewsObserverProvider.get() as AlreadyReadNewsObserver,
        serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader,
        serviceGraphParent.editionStatusUpdaterProvider.get() as EditionStatusUpdater,
        serviceGraphParent.specialTabMarkerProvider.get() as SpecialTabMarker,
        serviceGraph2Params.timelineInviewTrackerProvider.get() as TimelineInviewTracker,
        serviceGraphParent.timelineCacheRefresherProvider.get() as TimelineCacheRefresher,
        serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher,
        serviceGraphParent.laRecommendSenderProvider.get() as LaRecommendSender,
        serviceGraphParent.displayFlowProviderProvider.get() as DisplayFlowProvider,
        serviceGraphParent.pushJsonHolderProvider.get() as PushJsonHolder,
        serviceGraphParent.editionsStatusUseCaseProvider.get() as EditionsStatusUseCase,
        serviceGraphParent.adLoadingStartRowProviderProvider.get() as AdLoadingStartRowProvider,
        serviceGraph2Params.savedStateHandle)

      // ArticleFontSizeViewModel and the my-list handler (ArticleDetailViewModel) are built
      // inline rather than read from providers, so each ArticleDetailViewModel2 gets its own pair
      // that no other branch can reach. Both take the dispatcher through separate get() calls,
      // and the two favourite-history use cases each call myListDataStoreProvider.get() on their
      // own; whether they get the same instance depends on those providers. The inline objects
      // draw from serviceGraph2Params.parent, while the outer arguments come from
      // serviceGraphParent and serviceGraph2Params.
      4 -> ArticleDetailViewModel2(
        serviceGraph2Params.savedStateHandle,
        serviceGraph2Params.getArticleConfigUseCaseProvider.get() as RemoteConfigHolderThree,
        serviceGraph2Params.getArticleDetailUseCaseProvider.get() as SettingsHolder,
        serviceGraphParent.alreadyReadNewsObserverProvider.get() as AlreadyReadNewsObserver,
        serviceGraph2Params.getArticleUseCaseProvider.get() as ReadStatusHolder,
        serviceGraphParent.repositoryHolderProvider.get() as RepositoryHolder,
        serviceGraphParent.laRecommendSenderProvider.get() as LaRecommendSender,
        serviceGraphParent.blackListedUrlCheckerProvider.get() as BlackListedUrlChecker,
        serviceGraphParent.expiredKeywordCleanerProvider.get() as ExpiredKeywordCleaner,
        serviceGraphParent.specialTabMarkerProvider.get() as SpecialTabMarker,
        serviceGraph2Params.timelineInviewTrackerProvider.get() as TimelineInviewTracker,
        serviceGraph2Params.articleAnalyticsTrackerProvider.get() as ArticleAnalyticsTracker,
        serviceGraph2Params.advertisementControllerProvider.get() as AdvertisementController,
        serviceGraph2Params.articleDetailUseCasesProvider.get() as ArticleDetailUseCases,
        ArticleFontSizeViewModel(
          serviceGraph2Params.parent.getFontSizeUseCaseProvider.get() as GetFontSizeUseCase,
          serviceGraph2Params.parent.setFontSizeUseCaseProvider.get() as SetFontSizeUseCase,
          serviceGraph2Params.parent.tutorialDisplayUseCaseProvider.get() as TutorialDisplayUseCase,
          serviceGraph2Params.parent.tutorialFontSizeSaveUseCaseProvider.get() as TutorialFontSizeSaveUseCase,
          serviceGraph2Params.parent.fontSizeTutorialUseCaseProvider.get() as FontSizeTutorialUseCase,
          serviceGraph2Params.parent.nurturingFontSizeVisibilityUseCaseProvider.get() as NurturingFontSizeVisibilityUseCase,
          serviceGraph2Params.parent.nurturingFontSizeUseCaseProvider.get() as NurturingFontSizeUseCase,
          serviceGraph2Params.coroutineDispatcherProvider.get() as CoroutineDispatcher),
        ArticleDetailViewModel(
          serviceGraph2Params.parent.myListSortUseCaseProvider.get() as MyListSortUseCase,
          serviceGraph2Params.parent.removeMyListItemUseCaseProvider.get() as RemoveMyListItemUseCase,
          serviceGraph2Params.parent.deleteMyListItemUseCaseProvider.get() as DeleteMyListItemUseCase,
          serviceGraph2Params.parent.addMyListItemUseCaseProvider.get() as AddMyListItemUseCase,
          serviceGraph2Params.parent.isMyListFeatureEnabledUseCaseProvider.get() as IsMyListFeatureEnabledUseCase,
          serviceGraph2Params.parent.myListFetchUseCaseProvider.get() as MyListFetchUseCase,
          serviceGraph2Params.parent.syncMyListUseCaseProvider.get() as SyncMyListUseCase,
          IsFavoriteHistoryUseCase(serviceGraph2Params.parent.myListDataStoreProvider.get() as MyListDataStore),
          SetFavoriteHistoryUseCase(serviceGraph2Params.parent.myListDataStoreProvider.get() as MyListDataStore),
          serviceGraph2Params.parent.userPropertyHandlerProvider.get() as app.analytics.UserPropertyHandler,
          serviceGraph2Params.parent.clickAnalyticsProvider.get() as ClickAnalytics,
          serviceGraph2Params.coroutineDispatcherProvider.get() as CoroutineDispatcher),
        serviceGraphParent.remoteConfigHolderFourProvider.get() as RemoteConfigHolderFour)

      // Nine arguments. The check-added-tab provider's result is cast to
      // `IsUserTabEnabledUseCase`, and the last argument is a scope from
      // `serviceGraph2Params.coroutineScopeProvider`. Branch 4 casts
      // `articleDetailUseCasesProvider`'s result to this type.
      14 -> ArticleDetailUseCases(
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.deleteUserTabUseCaseProvider.get() as DeleteUserTabUseCase,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as IsUserTabEnabledUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.achieveMissionUseCaseProvider.get() as app.marketing.AchieveMissionUseCase,
        serviceGraph2Params.streamArticleFirstGetCurrentTimeUseCaseProvider.get() as StreamArticleFirstGetCurrentTimeUseCase,
        serviceGraphParent.userPropertyHandlerProvider.get() as UserPropertyHandler,
        scopeComponentParent.screenTrackerProvider.get() as ErrorDialogHandler,
        serviceGraph2Params.coroutineScopeProvider.get() as CoroutineScope)

      // Fourteen arguments with the saved-state handle first. The deep-link handler is the only
      // one from `scopeComponentParent`. The same OCSP checker and account auth providers also
      // feed branch 20, so the two may share those objects depending on provider scoping.
      57 -> LoginWebViewModel(
        serviceGraph2Params.savedStateHandle,
        serviceGraphParent.ocspCheckerProvider.get() as OcspChecker,
        serviceGraphParent.accountAuthWrapperProvider.get() as AccountAuthWrapper,
        serviceGraphParent.accountAuthGatewayProvider.get() as AccountAuthGateway,
        serviceGraphParent.accountAuthProviderProvider.get() as AccountAuthProvider,
        serviceGraphParent.dAccountAuthHolderProvider.get() as DAccountAuthHolder,
        serviceGraphParent.accountStatusReaderProvider.get() as AccountStatusReader,
        serviceGraphParent.weatherSettingsHolderProvider.get() as WeatherSettingsHolder,
        serviceGraphParent.fortuneSettingProviderProvider.get() as FortuneSettingProvider,
        serviceGraphParent.dataLinkRepositoryHolderProvider.get() as DataLinkRepositoryHolder,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        scopeComponentParent.deepLinkDispatcherProvider.get() as DeepLinkHandler,
        serviceGraphParent.blackListedUrlCheckerProvider.get() as BlackListedUrlChecker,
        serviceGraphParent.appUrlProviderProvider.get() as AppUrlProvider)

      // This is `app.main.MainViewModel`; branch 36 builds the separate
      // `app.mainscreen.MainViewModel`. Thirteen arguments, with the deep-link handler from the
      // scope component seventh.
      32 -> MainViewModel(
        serviceGraphParent.viewStateHolderProvider.get() as ViewStateHolder,
        serviceGraphParent.appDependenciesProvider.get() as AppDependencies,
        serviceGraphParent.editionsStatusUseCaseProvider.get() as EditionsStatusUseCase,
        serviceGraphParent.editionsStatusHolderProvider.get() as EditionsStatusHolder,
        serviceGraphParent.getMainBottomBarItemListUseCaseProvider.get() as GetMainBottomBarItemListUseCase,
        serviceGraphParent.pushTokenFetcherProvider.get() as PushTokenFetcher,
        scopeComponentParent.deepLinkDispatcherProvider.get() as DeepLinkHandler,
        serviceGraphParent.refreshTimelineUseCaseProvider.get() as RefreshTimelineUseCase,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        serviceGraphParent.launchHandlerProvider.get() as LaunchHandler,
        serviceGraphParent.userTabFlowProviderProvider.get() as UserTabFlowProvider,
        serviceGraphParent.getInitialTabUseCaseProvider.get() as GetInitialTabUseCase,
        serviceGraphParent.streamTabSwitchEventUseCaseProvider.get() as StreamTabSwitchEventUseCase)

      // Six arguments; the saved-state handle is first and the screen tracker last.
      22 -> DaccountSettingViewModel(
        serviceGraph2Params.savedStateHandle,
        serviceGraphParent.cookieRefresherProvider.get() as CookieRefresher,
        serviceGraphParent.dAccountAuthHolderProvider.get() as DAccountAuthHolder,
        serviceGraphParent.rpCookieSyncRunnerProvider.get() as RpCookieSyncRunner,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker)

      // Twenty-five arguments in fixed order, including the `Context` from `provideContext` first
      // and the saved-state handle fifteenth. `RemoteConfigHolder` here is the imported
      // `app.startup` class. The `LotteryResultHolder` comes from a provider, whereas branch 2320
      // constructs its own `LotteryResultHolder` inline.
      54 -> AppInitViewModel(
        ApplicationContextModule_ProvideContextFactory.provideContext(serviceGraphParent.applicationContextModule),
        serviceGraphParent.tabSyncProvider.get() as TabSync,
        serviceGraphParent.remoteConfigFetchUseCaseProvider.get() as RemoteConfigFetchUseCase,
        serviceGraphParent.updateTypeUseCaseProvider.get() as UpdateTypeUseCase,
        serviceGraphParent.sharedInstanceProvider.get() as SharedInstance,
        serviceGraphParent.launchCountUseCaseProvider.get() as LaunchCountUseCase,
        serviceGraphParent.lotteryResultHolderProvider.get() as LotteryResultHolder,
        serviceGraphParent.remoteConfigHolderProvider.get() as RemoteConfigHolder,
        serviceGraphParent.refreshTimelineUseCaseProvider.get() as RefreshTimelineUseCase,
        serviceGraphParent.pushStatusFetchUseCaseProvider.get() as PushStatusFetchUseCase,
        serviceGraphParent.pushServiceInitializerProvider.get() as PushServiceInitializer,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        serviceGraphParent.pushSettingsCollectorProvider.get() as PushSettingsCollector,
        serviceGraph2Params.savedStateHandle,
        serviceGraphParent.appStartStateHolderProvider.get() as AppStartStateHolder,
        serviceGraphParent.launchInfoHolderProvider.get() as LaunchInfoHolder,
        serviceGraphParent.adsRepositoryProvider.get() as AdsRepository,
        serviceGraphParent.userTabAdFactoryProvider.get() as UserTabAdFactory,
        serviceGraphParent.settingRepositoryWrapperProvider.get() as SettingRepositoryWrapper,
        serviceGraphParent.settingsSaverProvider.get() as SettingsSaver,
        serviceGraphParent.remoteConfigHolderOneProvider.get() as RemoteConfigHolderOne,
        serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader,
        serviceGraphParent.keywordRecommendSchedulerProvider.get() as KeywordRecommendScheduler,
        serviceGraphParent.braviToRefresherProvider.get() as BraviToRefresher)
      // Ten arguments, with the `Application` read from the context module last rather than first.
      19 -> AdsViewModel(
        serviceGraphParent.campaignInfoLoaderProvider.get() as CampaignInfoLoader,
        serviceGraphParent.pointFlowFactoryProvider.get() as PointFlowFactory,
        serviceGraphParent.marketingDataSyncProvider.get() as MarketingDataSync,
        serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader,
        serviceGraphParent.adsInfoProviderProvider.get() as AdsInfoProvider,
        serviceGraphParent.displayFlowProviderProvider.get() as DisplayFlowProvider,
        serviceGraphParent.userTabAdFactoryProvider.get() as UserTabAdFactory,
        serviceGraphParent.accountStatusReaderProvider.get() as AccountStatusReader,
        serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher,
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(serviceGraphParent.applicationContextModule))

      // Mirrors branch 34 for SearchNewsResultViewModel. Here getPreloadAdvertisementCountUseCase is
      // resolved before checkAddedTabFlagUseCase, and clearAdvertisementCacheUseCase before
      // getAdsInfoUseCase.
      44 -> {
        // Dependencies are resolved in this order before being passed to the constructor.
        val streamUserTabUseCase = serviceGraphParent.userTabHolderProvider.get() as UserTabHolder
        // Same source as in branch 34, and likewise passed as the seventeenth constructor
        // argument.
        val getSportsSubtabUseCase = serviceGraphParent.sportsSubtabObserverProvider.get() as SportsSubtabObserver
        val fetchTimelineUseCase = serviceGraphParent.alreadyReadNewsObserverProvider.get() as AlreadyReadNewsObserver
        val advertisementService = serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader
        val addUserTabUseCase = serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader
        val deleteUserTabUseCase = serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask
        val sendInviewLogUseCase = serviceGraphParent.specialTabMarkerProvider.get() as SpecialTabMarker
        // Read from `serviceGraph2Params`; it becomes the fifteenth argument.
        val timelineInviewTracker = serviceGraph2Params.timelineInviewTrackerProvider.get() as TimelineInviewTracker
        val markArticleAsReadUseCase = serviceGraphParent.laRecommendSenderProvider.get() as LaRecommendSender
        val errorDialogHandler = scopeComponentParent.screenTrackerProvider.get() as ScreenTracker
        val userPropertyHandler = serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter
        val streamAdvertisementList = serviceGraphParent.displayFlowProviderProvider.get() as DisplayFlowProvider
        // Resolved thirteenth here, three places earlier than in branch 34, yet still passed
        // eleventh.
        val getPreloadAdvertisementCountUseCase = serviceGraphParent.adLoadingStartRowProviderProvider.get() as AdLoadingStartRowProvider
        // Cast to `UserTabFetcher` and passed fourth; here it is resolved after the preload-count
        // provider.
        val checkAddedTabFlagUseCase = serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher
        // Resolved before `getAdsInfoUseCase`, the reverse of branch 34, but still passed ninth.
        val clearAdvertisementCacheUseCase = serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher
        val getAdsInfoUseCase = serviceGraphParent.adsInfoProviderProvider.get() as AdsInfoProvider
        // The argument list matches branch 34 position for position, so both view models receive
        // the same kinds of object in the same slots. Only the order of the `get()` calls above
        // differs.
        SearchNewsResultViewModel(
          errorDialogHandler,
          userPropertyHandler,
          addUserTabUseCase,
          checkAddedTabFlagUseCase,
          deleteUserTabUseCase,
          streamUserTabUseCase,
          markArticleAsReadUseCase,
          advertisementService,
          clearAdvertisementCacheUseCase,
          getAdsInfoUseCase,
          getPreloadAdvertisementCountUseCase,
          streamAdvertisementList,
          serviceGraph2Params.savedStateHandle,
          sendInviewLogUseCase,
          timelineInviewTracker,
          fetchTimelineUseCase,
          getSportsSubtabUseCase)
      }

      // This is `app.ui.usertab.UserTabViewModel`, distinct from branch 30's `app.region3` class.
      // The saved-state handle is sixth of seven.
      0 -> app.ui.usertab.UserTabViewModel(
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
        serviceGraph2Params.savedStateHandle,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher)

      // Thirteen arguments, ending with the `Application` from the context module. Weather,
      // fortune and data-link values each come from a pair of separate providers, passed store or
      // writer first and then cache or reader.
      52 -> SettingViewModel(
        serviceGraphParent.cookieRefresherProvider.get() as CookieRefresher,
        scopeComponentParent.deepLinkDispatcherProvider.get() as DeepLinkHandler,
        serviceGraphParent.remoteConfigHolderFiveProvider.get() as RemoteConfigHolderFive,
        serviceGraphParent.weatherSettingsStoreProvider.get() as WeatherSettingsStore,
        serviceGraphParent.weatherSettingsCacheProvider.get() as WeatherSettingsCache,
        serviceGraphParent.fortuneSettingWriterProvider.get() as FortuneSettingWriter,
        serviceGraphParent.fortuneSettingReaderProvider.get() as FortuneSettingReader,
        serviceGraphParent.dataLinkRepositoryProviderProvider.get() as DataLinkRepositoryProvider,
        serviceGraphParent.dataLinkRepositoryWrapperProvider.get() as DataLinkRepositoryWrapper,
        serviceGraphParent.daccountLoginStatusUseCaseProvider.get() as DaccountLoginStatusUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(serviceGraphParent.applicationContextModule))

      // `MyListActionDelegate` and its `MyListItemMapper` are built inline from
      // `serviceGraph2Params.parent` providers, so each view model gets its own delegate and
      // mapper. The store comes from `serviceGraph2Params.myListStoreProvider`, whose type matches
      // branch 37's result.
      36 -> app.mainscreen.MainViewModel(
        serviceGraph2Params.myListStoreProvider.get() as MyListStore,
        MyListActionDelegate(
          serviceGraph2Params.parent.myListImportUseCaseProvider.get() as MyListImportUseCase,
          serviceGraph2Params.parent.myListExportUseCaseProvider.get() as MyListExportUseCase,
          serviceGraph2Params.parent.isMyListFeatureEnabledUseCaseProvider.get() as IsMyListFeatureEnabledUseCase,
          serviceGraph2Params.parent.getMyListItemUseCaseProvider.get() as GetMyListItemUseCase,
          serviceGraph2Params.parent.deleteMyListItemUseCaseProvider.get() as DeleteMyListItemUseCase,
          serviceGraph2Params.parent.checkMyListItemUseCaseProvider.get() as CheckMyListItemUseCase,
          serviceGraph2Params.parent.streamMyListCountUseCaseProvider.get() as StreamMyListCountUseCase,
          MyListItemMapper(serviceGraph2Params.parent.timeSourceProvider.get() as TimeSource),
          serviceGraph2Params.parent.appStartupReporterProvider.get() as AppStartupReporter,
          serviceGraph2Params.parent.clickAnalyticsProvider.get() as ClickAnalytics),
        serviceGraphParent.listActionDispatcherProvider.get() as ListActionDispatcher,
        serviceGraphParent.mainNavigatorProvider.get() as MainNavigator)

      // Twenty-one arguments. The screen-tracker and user-property providers are cast to the
      // `app.common` handler types, and the in-view tracker to `TimelineItemInviewHandler`. The
      // show-follow-tab getter and setter come as two separate providers, passed in that order.
      24 -> FollowTimelineViewModel(
        serviceGraphParent.getTabSelectableCategoryGroupUseCaseProvider.get() as GetTabSelectableCategoryGroupUseCase,
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.streamFollowTimelineUseCaseProvider.get() as StreamFollowTimelineUseCase,
        serviceGraphParent.streamAlreadyReadArticlesUseCaseProvider.get() as StreamAlreadyReadArticlesUseCase,
        serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader,
        serviceGraphParent.timelineItemClickHandlerProvider.get() as TimelineItemClickHandler,
        serviceGraph2Params.timelineInviewTrackerProvider.get() as TimelineItemInviewHandler,
        serviceGraphParent.sendClickRecommendEventUseCaseProvider.get() as SendClickRecommendEventUseCase,
        scopeComponentParent.screenTrackerProvider.get() as app.common.ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as app.common.UserPropertyHandler,
        serviceGraphParent.displayFlowProviderProvider.get() as DisplayFlowProvider,
        serviceGraphParent.isTimelineCacheValidUseCaseProvider.get() as IsTimelineCacheValidUseCase,
        serviceGraphParent.clearTimelineCacheUseCaseProvider.get() as ClearTimelineCacheUseCase,
        serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher,
        serviceGraphParent.adLoadingStartRowProviderProvider.get() as AdLoadingStartRowProvider,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as CheckAddedTabFlagUseCase,
        serviceGraphParent.getShowFollowTabFlagUseCaseProvider.get() as GetShowFollowTabFlagUseCase,
        serviceGraphParent.setShowFollowTabFlagUseCaseProvider.get() as SetShowFollowTabFlagUseCase,
        serviceGraphParent.unMarkUserTabAddNoticeBannerUseCaseProvider.get() as UnMarkUserTabAddNoticeBannerUseCase,
        serviceGraphParent.markUserTabAsVisitedUseCaseProvider.get() as MarkUserTabAsVisitedUseCase)

      // The tab's view model: the tab id is its saved-state key (the tree's assisted factory hands in the tab); its
      // use cases without a singleton binding are built here over the graph's repositories. The transfer use cases
      // hold the member-less TransferRepository (the tree's TransferRepositoryImpl stays out; the VM doesn't call them).
      2320 -> {
        // Resolved once and reused for six inline objects in this branch: `TimelineSyncer`,
        // `CacheValidityChecker`, the `lottery2` config holder, `RemoteConfigHolderSeven`,
        // `PremierTabUseCase` and `LotteryTutorialDisplayChecker`. Within one call they all see
        // the same repository instance.
        val remoteConfig = serviceGraphParent.remoteConfigRepositoryProvider.get() as ru.RemoteConfigRepository
        // Shared by `TimelineSyncer` and `GetUserTabUseCase`, so both read the same repository
        // object for this view model.
        val userTabs = serviceGraphParent.userTabRepositoryProvider.get() as app.continuations.UserTabRepository
        // One checker over a data-store holder is shared by the three `lottery2` holders passed
        // later. A fresh checker is made on every call, separate from any `LotteryResultHolder`
        // produced elsewhere.
        val lottery = app.lottery.LotteryUnreadChecker(app.lottery.LotteryDataStoreHolder(serviceGraphParent.sdkDatabaseHolderProvider.get() as app.database.SdkDatabaseHolder))
        // Shared by `WeatherFetcher` and `WeatherRepositoryHolder`. `WeatherDataStoreSource` later
        // receives its own new `PreferenceFlowProvider`, not the one created inside this
        // repository.
        val weather = app.storage2.WeatherRepository(serviceGraphParent.weatherApiProvider.get() as weather.api.WeatherApi,
          serviceGraphParent.weatherCacheDataSourceProvider.get() as remoteconfig.RemoteConfigCache,
          app.storage2.PreferenceFlowProvider(serviceGraphParent.sdkDatabaseHolderProvider.get() as app.database.SdkDatabaseHolder), callbacks.NoOpSink())
        // One fortune repository feeds both `FortuneRepositoryReader` and
        // `FortuneRepositoryProvider`.
        val fortune = app.continuation.FortuneRepositoryImpl(serviceGraphParent.fortuneApiProvider.get() as app.fortune.FortuneApi,
          serviceGraphParent.fortuneCacheDataSourceProvider.get() as config.cache.RemoteConfigCache,
          app.continuation.FortuneDataStoreRepository(serviceGraphParent.sdkDatabaseHolderProvider.get() as app.database.SdkDatabaseHolder))
        // An object expression creates a new instance each time it is evaluated. Every call
        // therefore makes a new object, passed to both `TransferRepositoryWrapper` and
        // `TransferRepositoryHolder`.
        val transferRepository = object : app.repository.TransferRepository {}
        // Shared by `CouponGateway` and `CouponStore`. `sdkDatabaseHolderProvider.get()` is called
        // five times in this branch; whether those five results are one object depends on that
        // provider.
        val couponRepository = coupon.data.CouponRepositoryImpl(serviceGraphParent.sdkDatabaseHolderProvider.get() as app.database.SdkDatabaseHolder)
        // One repository instance is handed to `BraviToHolder`, `BraviToFetcher` and
        // `BraviToLoader`.
        val braviTo = serviceGraphParent.braviToRepositoryProvider.get() as app.bravito.repository.BraviToRepository
        // The locals above are built before this call starts, and the arguments are then evaluated
        // left to right. If the saved-state handle lacks `KEY_CATEGORY_ID`, `requireNotNull`
        // throws `IllegalArgumentException` only after all eight locals already exist. Every
        // object constructed inline in this list belongs to this view model alone.
        app.dashboard.TabTimelineViewModel(
          requireNotNull(serviceGraph2Params.savedStateHandle.get<String>(TimelineViewModel.KEY_CATEGORY_ID)),
          serviceGraphParent.sportsSubtabObserverProvider.get() as app.timeline4.SportsSubtabObserver,
          app.timeline4.TimelineSyncer(serviceGraphParent.timelineRepositoryProvider.get() as timeline.TimelineRepository, userTabs, remoteConfig,
            serviceGraphParent.pushTopicsCoordinatorProvider.get() as push2.PushTopicsCoordinator),
          serviceGraphParent.timelineCacheRefresherProvider.get() as TimelineCacheRefresher,
          serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher,
          serviceGraphParent.alreadyReadNewsObserverProvider.get() as app.timeline4.AlreadyReadNewsObserver,
          app.timeline4.CacheValidityChecker(serviceGraphParent.timelineCacheCleanerProvider.get() as app.content.TimelineCacheCleaner, remoteConfig),
          serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader,
          app.usertab.GetUserTabUseCase(userTabs),
          serviceGraphParent.specialTabMarkerProvider.get() as app.dashboard.SpecialTabMarker,
          serviceGraph2Params.timelineInviewTrackerProvider.get() as app.dashboard.TimelineInviewTracker,
          app.asyncresult.WeatherFetcher(weather),
          app.asyncresult.WeatherRepositoryHolder(weather),
          app.asyncresult.WeatherDataStoreSource(app.storage2.PreferenceFlowProvider(serviceGraphParent.sdkDatabaseHolderProvider.get() as app.database.SdkDatabaseHolder)),
          fortune2.FortuneRepositoryReader(fortune),
          fortune2.FortuneRepositoryProvider(fortune),
          transfer.TransferRepositoryWrapper(transferRepository),
          transfer.TransferRepositoryHolder(transferRepository),
          serviceGraphParent.pointFlowFactoryProvider.get() as PointFlowFactory,
          serviceGraphParent.laRecommendSenderProvider.get() as app.coroutine3.LaRecommendSender,
          serviceGraphParent.removeUserTabUseCaseProvider.get() as app.usertab.RemoveUserTabUseCase,
          coupon.CouponGateway(couponRepository),
          coupon.CouponStore(couponRepository),
          app.lottery2.LotteryRepositoryHolder(lottery),
          app.lottery2.LotteryDrawHolder(lottery),
          app.lottery2.LotteryResultHolder(lottery),
          app.lottery2.RemoteConfigHolder(remoteConfig),
          serviceGraphParent.displayFlowProviderProvider.get() as app.advert.DisplayFlowProvider,
          app.callbacks2.RemoteConfigHolderSeven(remoteConfig),
          app.usertab.PremierTabUseCase(app.continuations.NetworkClients(serviceGraphParent.okHttpClientProvider.get() as okhttp3.OkHttpClient,
            serviceGraphParent.jsonProvider.get() as kotlinx.serialization.json.Json), remoteConfig),
          serviceGraphParent.adLoadingStartRowProviderProvider.get() as app.advert.AdLoadingStartRowProvider,
          serviceGraphParent.launchHandlerProvider.get() as LaunchHandler,
          serviceGraphParent.accountStatusReaderProvider.get() as account.AccountStatusReader,
          app.tutorial.LotteryTutorialDisplayChecker(app.tutorial.GetTutorialLaunchCountUseCase(serviceGraphParent.readHistoryStoreProvider.get() as app.preferences.ReadHistoryStore),
            serviceGraphParent.syncStateStoreProvider.get() as app.preferences.SyncStateStore, remoteConfig),
          serviceGraphParent.getKeywordAddPromotionUseCaseProvider.get() as app.nurturing.PromotionCondition,
          serviceGraphParent.setKeywordAddPromotionLastDisplayTimeUseCaseProvider.get() as app.nurturing.PromotionDisplayRecorder,
          serviceGraphParent.setKeywordAddPromotionNeverDisplayedUseCaseProvider.get() as app.nurturing.PromotionRepositoryHolder,
          serviceGraphParent.adCardLoaderProvider.get() as app.usertab.AdCardLoader,
          serviceGraphParent.timelineSyncTaskProvider.get() as app.usertab.TimelineSyncTask,
          serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as app.usertab.UserTabFetcher,
          scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
          serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
          serviceGraphParent.userTabHolderProvider.get() as app.usertab.UserTabHolder,
          app.bravito.BraviToHolder(braviTo),
          app.bravito.BraviToFetcher(braviTo),
          app.bravito.BraviToLoader(braviTo),
          serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(serviceGraphParent.applicationContextModule))
      }

      else -> throw AssertionError(id)
    }
  }
}
