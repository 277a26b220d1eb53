/*
 * Bundles three captured values with a case number and, when invoked with one argument, runs one
 * of seventeen branches chosen by that number. The branches open articles from ranking, tab
 * timeline and feed lists, send analytics events, fill list and menu builders, pick the current
 * tab and register lifecycle observers. Each branch casts data01, data02, data03 and the argument
 * to the types it needs, so a caller must pair the constructor values with a matching caseIndex. A
 * wrong pairing only shows up as a ClassCastException when invoke runs. Branches act on the
 * captured objects, setting their values or adding to them, rather than keeping state here.
 */
package app.ranking.ui

import android.content.Context
import android.os.Build
import ca.AdDisplayId
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import app.screen.KeywordRecommendView
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.genre.GenreSubCategoryActivity
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity
import app.tabs2.TabInfo
import app.sheet.ObserverDisposer
import app.ui.usertab.MenuIconLambda
import app.ranking.UserTab
import app.analytics2.AnalyticsService
import app.links.ScreenNameFactory
import analytics.event.AnalyticsClickEvent
import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsPage
import app.screen.AddTabGenreSub
import app.screen.ButtonName
import app.screen.DeleteTabGenreSub
import app.screen.DialogFirsttabaddView
import app.screen.PickupWordKeyword
import app.screen.RankingDatePickerClose
import app.screen.RankingDatePickerTap
import app.screen.RecommendKeywordListView
import app.screen.SettingTabGenreSub
import about.ui.ListHeaderLambda
import app.article.SwitchingSuspendLambda
import content.model.Keyword
import app.media.ui.ContentTypeLambda
import app.media.ui.MediaContentLambda
import app.keyword.model.KeywordRecommendDialogData
import app.keyword.model.RecommendKeyword
import app.news.ui.MenuClickLambda
import app.news.ui.SearchNewsComposables
import app.news.ui.SearchNewsUiLoaded
import app.setting.SettingAvailability
import app.setting.SettingComposables
import app.setting.SettingList
import display.keys.ArticleOrigin
import app.genre.ui.GenreSubCategorySelectState
import app.genre.ui.GenreSubCategoryViewModel
import ads.source.types.TimelineItem
import app.home.TabDisposeAction
import app.home.TabListState
import app.ui.compose.PauseEffectResult
import app.dashboard.TabTimelineViewModel
import app.flow4.FeedHolder
import app.flow4.FeedViewModel

/**
 * 複数の値を保持し、caseIndex に応じて処理を切り替えるラムダ
 */
class MultiLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke. Cases 0 to 15 each have their own branch, and every other
     * value falls through to the feed article branch, so an out-of-range number does not fail by
     * itself but runs that branch's casts.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The meaning of data01, data02 and data03 differs for each caseIndex; for example, data01 is
     * a Context in case 1 but a ScreenName in case 2.
     */
    @JvmField
    val data01: Any?

    @JvmField
    val data02: Any?

    @JvmField
    val data03: Any?

    constructor(data01: Any?, data02: Any?, data03: j1.z0_2<Any?>, caseIndex: Int) {
        // This constructor takes the slots in the order data01, data02, data03 and accepts only a
        // j1.z0_2 for data03.
        this.caseIndex = caseIndex
        this.data01 = data01
        this.data02 = data02
        this.data03 = data03
    }

    /**
     * Here data03 is the first parameter, so the same three values given in the same order land in
     * different slots than with the other constructor.
     */
    constructor(data03: Any?, data01: Any?, data02: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.data03 = data03
        this.data01 = data01
        this.data02 = data02
    }

    /**
     * Most branches return Unit, but cases 0, 6 and 14 return what h1.b_2 returns, case 9 a
     * TabDisposeAction, case 11 a PauseEffectResult and case 13 an ObserverDisposer, so a caller
     * that uses the result depends on the caseIndex.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            // Sets shownState's value to true before passing targetState, publisher and shownState
            // to h1.b_2; the argument is only cast, never read.
            0 -> {
                val shownState = data03 as j1.z0_2<Any?>
                val targetState = data01 as j1.z0_2<Any?>
                val publisher = data02 as NewsContentPublisher
                arg as j1.j0_2
                shownState.value = true
                h1.b_2(targetState, publisher, shownState, 2)
            }

            // Opens the tapped ranking item with the fixed origin "ranking" and the view model's
            // tracking id, then hands the view model and item to SwitchingSuspendLambda case 21
            // through x60.b0_2.w.
            1 -> {
                val viewModel = data03 as RankingViewModel
                val context = data01 as Context
                val screenName = data02 as ScreenName
                val item = arg as TimelineItem
                AdDisplayId.openArticle(
                    viewModel.articleNavigator,
                    context,
                    ArticleOrigin("ranking"),
                    item,
                    screenName,
                    null,
                    viewModel.trackingId,
                    16
                )
                x60.b0_2.w(y5.n0_2.i(viewModel), e70.d_2.i, null, SwitchingSuspendLambda(viewModel, item, null, 21), 2)
                Unit
            }

            // The Boolean picks the event: true sends RankingDatePickerTap and false sends
            // RankingDatePickerClose, both carrying the view model's tracking id.
            2 -> {
                val analytics = data03 as AnalyticsService
                val screenName = data01 as ScreenName
                val viewModel = data02 as RankingViewModel
                if (arg as Boolean) {
                    analytics.send(
                        AnalyticsClickEvent(screenName, RankingDatePickerTap, null, UserAction.Click, viewModel.trackingId, 12)
                    )
                } else {
                    analytics.send(
                        AnalyticsClickEvent(screenName, RankingDatePickerClose, null, UserAction.Click, viewModel.trackingId, 12)
                    )
                }
                Unit
            }

            // Adds nothing unless uiState holds SearchNewsUiLoaded. When it does, the order is a
            // header, then items.size passed as the count to scope.n, then the footer; with 5
            // loaded items, 5 goes to scope.n between the header and the footer.
            3 -> {
                val uiState = data03 as j1.y2_2<*>
                val itemClickHandler = data01 as Function2<*, *, *>
                val itemEventHandler = data02 as Function1<*, *>
                val scope = arg as j0.j_2
                if (uiState.value !is SearchNewsUiLoaded) {
                    Unit
                } else {
                    val items = (uiState.value as SearchNewsUiLoaded).items
                    val header = ListHeaderLambda(1, items)
                    j0.j_2.m(scope, null, r1.c_2(-1418762532, header, true), 3)
                    val size = items.size
                    val contentType = ContentTypeLambda(6, items)
                    val itemContent = MediaContentLambda(items, itemClickHandler, itemEventHandler, 3)
                    scope.n(size, null, contentType, r1.c_2(802480018, itemContent, true))
                    j0.j_2.m(scope, null, SearchNewsComposables.footer, 3)
                    Unit
                }
            }

            // Unlike case 3, there is no loading check: every settings item is passed to scope.n,
            // then the first and second footers follow in that order, so an empty list still gets
            // both footers.
            4 -> {
                val settingList = data03 as SettingList
                val availability = data01 as SettingAvailability
                val itemClickHandler = data02 as Function1<*, *>
                val scope = arg as j0.j_2
                val items = settingList.items
                val size = items.size
                val contentType = ContentTypeLambda(7, items)
                val itemContent = MediaContentLambda(items, availability, itemClickHandler, 4)
                scope.n(size, null, contentType, r1.c_2(802480018, itemContent, true))
                j0.j_2.m(scope, null, SettingComposables.firstFooter, 3)
                j0.j_2.m(scope, null, SettingComposables.secondFooter, 3)
                Unit
            }

            // Walks the menu components in list order and handles three kinds; a component of any
            // other kind is skipped without adding anything.
            5 -> {
                val menuState = data03 as s0.c_2
                val context = data01 as Context
                val menuSession = data02 as s0.g_2
                val builder = arg as c0.e_2
                val components = menuState.a
                val size = components.size
                for (index in 0 until size) {
                    val component = components[index] as s0.b_2
                    if (component is s0.d_2) {
                        val label = a1.r0_2(component, 20)
                        // A component whose c is 0 gets no leading icon; any other value wraps
                        // MenuIconLambda case 9.
                        val leadingIcon = if (component.c == 0) {
                            null
                        } else {
                            val icon = MenuIconLambda(component, 9)
                            r1.c_2(-1930700965, icon, true)
                        }
                        c0.e_2.b(builder, label, leadingIcon, MenuClickLambda(5, component, menuSession), 6)
                    } else if (component is s0.h_2) {
                        // Components of type s0.h_2 are handled only on API level 28 or higher; on
                        // older devices they are left out.
                        if (Build.VERSION.SDK_INT >= 28) {
                            u0.q_2.c(builder, context, component)
                        }
                    } else if (component is s0.f_2) {
                        // An s0.f_2 component adds c0.b_2.b straight into builder.a.
                        builder.a.add(c0.b_2.b)
                    }
                }
                Unit
            }

            // Throws IllegalArgumentException naming the key when holder.e.b(key) is true.
            // Otherwise it removes the key from holder.d, calls holder.e.m with key and entry, and
            // returns h1.b_2 built from holder, key and entry.
            6 -> {
                val holder = data03 as u1.d_2
                val entry = data02 as u1.k_2
                arg as j1.j0_2?
                val key = data01
                val entries = holder.e
                if (entries.b(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                holder.d.remove(key)
                entries.m(key, entry)
                h1.b_2(holder, key, entry, 3)
            }

            // Maps selected true to AddTabGenreSub and false to DeleteTabGenreSub, with the
            // sub-category id as contents. After the event, it passes the activity's view model,
            // selectState and a SettingTabGenreSub built from the parent genre title to b0.m1_2
            // case 8.
            7 -> {
                val analytics = data03 as AnalyticsService
                val screenName = data01 as ScreenName
                val activity = data02 as GenreSubCategoryActivity
                val selectState = arg as GenreSubCategorySelectState
                val buttonName: ButtonName = if (!selectState.selected) DeleteTabGenreSub else AddTabGenreSub
                val contentsId = selectState.subCategory.id
                analytics.send(AnalyticsClickEvent(screenName, buttonName, contentsId, UserAction.Click, null, 36))
                val viewModel = activity.viewModelLazy.value as GenreSubCategoryViewModel
                val tabGenreSub = SettingTabGenreSub(viewModel.parentGenre.title)
                x60.b0_2.w(y5.n0_2.i(viewModel), null, null, b0.m1_2(viewModel, selectState, tabGenreSub, null, 8), 3)
                Unit
            }

            // The Boolean argument is ignored; the tab title is sent as contents only when
            // tab.info.isAdded is true, otherwise contents is null.
            8 -> {
                val tab = data03 as UserTab
                val analytics = data01 as AnalyticsService
                val screenName = data02 as ScreenName
                arg as Boolean
                val contentsId = if (tab.info.isAdded) tab.title else null
                analytics.send(
                    AnalyticsEvent(screenName, DialogFirsttabaddView, null, null, null, null, contentsId, null, null, 892)
                )
                Unit
            }

            // Sets currentTabId from the page given by pagerState.p(). A page past the end falls
            // back to the last tab and returns TabDisposeAction(0), while an in-range page returns
            // TabDisposeAction(1). For 3 tabs, page 3 selects tabs[2] with code 0 and page 1
            // selects tabs[1] with code 1. An empty tab list makes last() throw
            // NoSuchElementException.
            9 -> {
                val pagerState: l0.x_2 = data01 as l0.b_2
                val tabListState = data02 as TabListState
                val currentTabId = data03 as j1.z0_2<Any?>
                arg as j1.j0_2
                val page = pagerState.p()
                val tabs = tabListState.tabs
                val result: TabDisposeAction
                if (page >= tabs.size) {
                    currentTabId.value = (tabs.last() as UserTab).info.id
                    result = TabDisposeAction(0)
                } else {
                    currentTabId.value = (tabs[pagerState.p()] as UserTab).info.id
                    result = TabDisposeAction(1)
                }
                result
            }

            // Sends the keyword click event before starting SearchNewsResultActivity with the
            // keyword's category code and text.
            10 -> {
                val analytics = data03 as AnalyticsService
                val screenName = data01 as ScreenName
                val context = data02 as Context
                val keyword = arg as Keyword
                val keywordText = keyword.text()
                analytics.send(
                    EventTransition(
                        screenName,
                        KeywordRecommendView,
                        null,
                        PickupWordKeyword,
                        null,
                        null,
                        null,
                        null,
                        null,
                        keywordText,
                        null,
                        UserAction.Click,
                        null,
                        13812
                    )
                )
                context.startActivity(
                    SearchNewsResultActivity.intentForApplication(
                        context,
                        keyword.category().code(),
                        keyword.text()
                    )
                )
                Unit
            }

            // The z5.d_2 argument is only cast. The words of all recommended keywords are joined
            // with "|", for example "a|b|c", passed with 100 to kotlin.text.b0_2.y and sent as
            // contents; the branch returns PauseEffectResult(0).
            11 -> {
                val dialogData = data03 as KeywordRecommendDialogData
                val analytics = data01 as AnalyticsService
                val screenName = data02 as ScreenName
                arg as z5.d_2
                val words = (dialogData.keywords as Iterable<RecommendKeyword>).map { it.word }
                val contents = kotlin.text.b0_2.y(100, words.joinToString("|"))
                analytics.send(
                    AnalyticsEvent(screenName, RecommendKeywordListView, null, null, null, null, contents, null, null, 892)
                )
                PauseEffectResult(0)
            }

            // Unlike the ranking branch, the screen name is built from the tab's id and title, the
            // origin is the tab id and no tracking id is passed. After the hand-off through
            // x60.b0_2.w, it calls articleOpened.n(null, true) only when
            // settings.notifyArticleOpened is true.
            12 -> {
                val viewModel = data03 as TabTimelineViewModel
                val context = data01 as Context
                val tab = data02 as UserTab
                val item = arg as TimelineItem
                val tabInfo = tab.info
                val screenName = ScreenNameFactory.create(tabInfo.id, tab.title, null)
                val navigator = viewModel.articleNavigator
                val tabId = tabInfo.id
                AdDisplayId.openArticle(navigator, context, ArticleOrigin(tabId), item, screenName, null, null, 48)
                x60.b0_2.w(y5.n0_2.i(viewModel), e70.d_2.i, null, y5.f0_2(viewModel, item, null, 4), 2)
                if (viewModel.settings.notifyArticleOpened) {
                    val articleOpened = viewModel.articleOpened
                    articleOpened.n(null, true)
                }
                Unit
            }

            // Builds an e.f_2 observer from handler and state, passes it to lifecycleOwner.k().O0,
            // and returns ObserverDisposer case 13 holding that same owner and observer.
            13 -> {
                val lifecycleOwner = data01 as y5.s_2
                val handler = data02 as y5.n_2
                val state = data03 as j1.z0_2<Any?>
                arg as j1.j0_2?
                val observer = e.f_2(2, handler, state)
                lifecycleOwner.k().O0(observer)
                ObserverDisposer(13, lifecycleOwner, observer)
            }

            // A fresh x30.h0_2(0) flag is given to both the z5.a_2 observer and the returned
            // h1.b_2 result, so the two share one object.
            14 -> {
                val lifecycleOwner = data03 as y5.s_2
                val scope = data01 as z5.d_2
                val onResume = data02 as Function1<*, *>
                arg as j1.j0_2?
                val flag = x30.h0_2(0)
                val observer = z5.a_2(scope, flag, onResume)
                lifecycleOwner.k().O0(observer)
                h1.b_2(lifecycleOwner, observer, flag)
            }

            // Sends no page event when pagingItems.e().a is an r8.t_2 and pagingItems.c() is 0. In
            // every other case, it sends AnalyticsPage for the feed's screen name with isVisible.
            15 -> {
                val pagingItems = data03 as s8.b_2
                val analytics = data01 as AnalyticsService
                val feedHolder = data02 as FeedHolder
                val isVisible = arg as Boolean
                if (pagingItems.e().a is r8.t_2 && pagingItems.c() == 0) {
                    Unit
                } else {
                    val screenName = feedHolder.screenName
                    analytics.send(
                        AnalyticsPage(screenName, null, null, null, null, null, null, isVisible, null, null, null, 30718)
                    )
                    Unit
                }
            }

            else -> {
                // Every caseIndex outside 0 to 15 lands here. It opens the feed item with the tab
                // id from feedViewModel.tabInfo, which must hold a TabInfo, then passes the view
                // model and item to y5.f0_2 case 11 through x60.b0_2.w.
                val feedViewModel = data03 as FeedViewModel
                val context = data01 as Context
                val feedHolder = data02 as FeedHolder
                val item = arg as TimelineItem
                val screenName = feedHolder.screenName
                val navigator = feedViewModel.articleNavigator
                val tabId = (feedViewModel.tabInfo.value as TabInfo).id
                AdDisplayId.openArticle(navigator, context, ArticleOrigin(tabId), item, screenName, null, null, 48)
                x60.b0_2.w(y5.n0_2.i(feedViewModel), e70.d_2.i, null, y5.f0_2(feedViewModel, item, null, 11), 2)
                Unit
            }
        }
    }
}
