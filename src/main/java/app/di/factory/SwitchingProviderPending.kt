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
import app.dispatch7.DeepLinkHandler
import app.delegate.MyListActionDelegate
import app.edition.ads.EditionTimelineViewModel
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
import app.genre.ui.GenreSubCategoryViewModel
import app.home.MainTabViewModel
import app.keyword.ui.SearchKeywordViewModel
import app.keyword.ui.PickupKeywordsViewModel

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
      // The last argument wraps applicationContextModule.e in h4_2.A, as branches 27, 48 and 52
      // also do; branches 21 and 54 pass applicationContextModule.e unwrapped. Keep whichever form
      // each constructor expects.
    else -> throw AssertionError(id)
  }
}
