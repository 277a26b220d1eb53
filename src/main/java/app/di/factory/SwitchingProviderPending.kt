package app.di.factory

import app.bravito.BraviToRefresher
import app.campaign.AppDependencies
import app.launch.LaunchHandler
import app.usertab.UserTabAdFactory
import app.timeline.ClearTimelineCacheUseCase
import account.PointFlowFactory
import app.timeline.StreamFollowTimelineUseCase
import app.timeline4.TimelineCacheRefresher
import app.article.ArticleDetailViewModel2
import app.timeline4.SettingsHolder
import app.timeline4.ReadStatusHolder
import app.article.ArticleDetailUseCases
import app.clock.TimeSource
import daccount.DaccountSettingViewModel
import app.dispatch7.DeepLinkHandler
import app.delegate.MyListActionDelegate
import app.edition.ads.EditionTimelineViewModel
import app.genre.ui.GenreSubCategoryViewModel
import app.keyword.ui.SearchKeywordViewModel
import app.keyword.ui.PickupKeywordsViewModel
import app.listaction.ListActionDispatcher
import app.main.MainViewModel
import app.media.ui.CategoryMediaViewModel
import app.media.ui.MediaDetailViewModel
import app.media.ui.MediaViewModel
import app.mylist.CheckMyListItemUseCase
import app.mylist.MyListItemMapper
import app.navigation.MainNavigator
import app.news.ui.SearchNewsResultViewModel
import app.setting.StreamPushSettingUseCase
import app.setting.SettingViewModel
import app.dispatch3.AppInitViewModel
import tabs.TabsViewModel
import app.timeline.StreamArticleFirstGetCurrentTimeUseCase
import app.timeline2.FollowTimelineViewModel
import webview.AdsViewModel
import webview.WebViewClientImpl
import app.webview.LoginWebViewModel

/**
 * Kept out of the build (excluded-sources.txt): the SwitchingProvider branches whose ViewModels or use cases
 * are not in the build yet, moved here unchanged. SwitchingProvider ends in AssertionError for these ids; a branch
 * moves back into SwitchingProvider.get() when its classes come in.
 */
// -- branches --
internal fun SwitchingProvider.pendingBranch(): Any {
  return when (id) {
      // savedStateHandle is a field read, not a provider call, so every object built from the same
      // serviceGraph2Params receives that one handle.
      0 -> app.ui.usertab.UserTabViewModel(
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
        serviceGraph2Params.savedStateHandle,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher)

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

      // The CoroutineScope passed last comes from coroutineScopeProvider, and
      // CheckAddedTabFlagUseCase and StreamArticleFirstGetCurrentTimeUseCase also come from
      // serviceGraph2Params; the rest come from serviceGraphParent and scopeComponentParent.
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

      // The last argument wraps applicationContextModule.e in h4_2.A, as branches 27, 48 and 52
      // also do; branches 21 and 54 pass applicationContextModule.e unwrapped. Keep whichever form
      // each constructor expects.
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

      22 -> DaccountSettingViewModel(
        serviceGraph2Params.savedStateHandle,
        serviceGraphParent.cookieRefresherProvider.get() as CookieRefresher,
        serviceGraphParent.dAccountAuthHolderProvider.get() as DAccountAuthHolder,
        serviceGraphParent.rpCookieSyncRunnerProvider.get() as RpCookieSyncRunner,
        serviceGraphParent.analyticsServiceProvider.get() as AnalyticsService,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker)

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

      25 -> GenreSubCategoryViewModel(
        serviceGraphParent.searchSubCategoryByCategoryIdUseCaseProvider.get() as SearchSubCategoryByCategoryIdUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.deleteUserTabUseCaseProvider.get() as DeleteUserTabUseCase,
        scopeComponentParent.screenTrackerProvider.get() as app.handler.ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as app.handler.UserPropertyHandler,
        serviceGraph2Params.savedStateHandle,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as CheckAddedTabFlagUseCase)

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

      // MyListActionDelegate and its MyListItemMapper are built inline for each MyListViewModel.
      // The delegate draws from serviceGraph2Params.parent, while ListActionDispatcher and
      // MainNavigator come from serviceGraphParent.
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

      38 -> SearchKeywordViewModel(
        serviceGraphParent.keywordRepositoryProvider.get() as KeywordRepository,
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher)

      42 -> PickupKeywordsViewModel(
        serviceGraphParent.searchKeywordsUseCaseProvider.get() as SearchKeywordsUseCase,
        serviceGraphParent.streamUserTabUseCaseProvider.get() as StreamUserTabUseCase,
        serviceGraphParent.addUserTabUseCaseProvider.get() as AddUserTabUseCase,
        serviceGraphParent.deleteUserTabUseCaseProvider.get() as DeleteUserTabUseCase,
        scopeComponentParent.screenTrackerProvider.get() as app.handler.ErrorDialogHandler,
        serviceGraphParent.userPropertyHandlerProvider.get() as app.handler.UserPropertyHandler,
        serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as CheckAddedTabFlagUseCase)

      // Mirrors branch 34 for SearchNewsResultViewModel. Here getPreloadAdvertisementCountUseCase is
      // resolved before checkAddedTabFlagUseCase, and clearAdvertisementCacheUseCase before
      // getAdsInfoUseCase.
      44 -> {
        // Dependencies are resolved in this order before being passed to the constructor.
        val streamUserTabUseCase = serviceGraphParent.userTabHolderProvider.get() as UserTabHolder
        val getSportsSubtabUseCase = serviceGraphParent.getSportsSubtabUseCaseProvider.get() as GetSportsSubtabUseCase
        val fetchTimelineUseCase = serviceGraphParent.fetchTimelineUseCaseProvider.get() as FetchTimelineUseCase
        val advertisementService = serviceGraphParent.advertisementLoaderProvider.get() as AdvertisementLoader
        val addUserTabUseCase = serviceGraphParent.adCardLoaderProvider.get() as AdCardLoader
        val deleteUserTabUseCase = serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask
        val sendInviewLogUseCase = serviceGraphParent.sendInviewLogUseCaseProvider.get() as SendInviewLogUseCase
        val timelineInviewTracker = serviceGraph2Params.timelineInviewTrackerProvider.get() as TimelineInviewTracker
        val markArticleAsReadUseCase = serviceGraphParent.markArticleAsReadUseCaseProvider.get() as MarkArticleAsReadUseCase
        val errorDialogHandler = scopeComponentParent.screenTrackerProvider.get() as ScreenTracker
        val userPropertyHandler = serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter
        val streamAdvertisementList = serviceGraphParent.displayFlowProviderProvider.get() as DisplayFlowProvider
        val getPreloadAdvertisementCountUseCase = serviceGraphParent.adLoadingStartRowProviderProvider.get() as AdLoadingStartRowProvider
        val checkAddedTabFlagUseCase = serviceGraph2Params.checkAddedTabFlagUseCaseProvider.get() as UserTabFetcher
        val clearAdvertisementCacheUseCase = serviceGraphParent.advertisementRefresherProvider.get() as AdvertisementRefresher
        val getAdsInfoUseCase = serviceGraphParent.adsInfoProviderProvider.get() as AdsInfoProvider
        // The argument order differs from the resolution order above; the distinct types of the
        // locals make a misplaced argument a compile error.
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

      // CacheClearTask and ClearUserTabsUseCase come from serviceGraph2Params providers; the
      // remaining dependencies come from serviceGraphParent and scopeComponentParent.
      49 -> TabsViewModel(
        serviceGraphParent.userTabHolderProvider.get() as UserTabHolder,
        serviceGraphParent.retryDefaultTabUseCaseProvider.get() as RetryDefaultTabUseCase,
        serviceGraphParent.timelineSyncTaskProvider.get() as TimelineSyncTask,
        serviceGraphParent.resetTabsUseCaseProvider.get() as ResetTabsUseCase,
        serviceGraph2Params.cacheClearTaskProvider.get() as CacheClearTask,
        serviceGraph2Params.clearUserTabsUseCaseProvider.get() as ClearUserTabsUseCase,
        scopeComponentParent.screenTrackerProvider.get() as ScreenTracker,
        serviceGraphParent.appStartupReporterProvider.get() as AppStartupReporter)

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

      // Passes applicationContextModule.e directly, without h4_2.A. Most arguments come from
      // serviceGraphParent; savedStateHandle is the one value taken from serviceGraph2Params.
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

      // Shares CertificateValidator, AccountAuthWrapper, AccountAuthGateway, AccountStatusReader,
      // GetLoginConfigUseCase and HomeActivityController with WebViewClientViewModel in branch 20,
      // each read from the same provider.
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

    else -> throw AssertionError(id)
  }
}
