/*
 * Holds seventeen suspend lambda bodies in one class, where caseIndex picks the branch that q
 * runs, and any index other than 0 to 15 falls to the else branch. Captured values sit in
 * stateHolder, receiver and secondArg, and their meaning changes from case to case. l is the entry
 * point: it calls n to build a fresh instance with the same caseIndex and captures, then runs
 * q(Unit) on that instance. For cases 2, 3, 4, 9, 10 and 13, n replaces stateHolder with its value
 * argument, so the first argument given to l becomes that body's state. Every branch of q passes
 * result to da.u_2.X before doing its own work.
 */
package app.ui2

import ads.source.types.TimelineItem
import category.RankingCategory
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.FavoriteList
import com.ixvano.android.dmenunews.analytics.parameter.FlickScreen
import com.ixvano.android.dmenunews.analytics.parameter.FollowScreen
import com.ixvano.android.dmenunews.analytics.parameter.RecentlyReadList
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingDaccountTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse
import com.ixvano.android.dmenunews.data.marketing.model.sdkporting.MissionAchievement
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordItem
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import event.ActionEvent
import event.ScreenEvent
import app.flow4.FeedViewModel
import follow.FollowTimelineUiState
import app.timeline2.FollowTimelineViewModel
import keyword.FollowedKeyword
import listener.ClickListener
import app.mainscreen.MainViewModel
import data.mission.MissionRepository
import app.article.storage.MyListTab
import app.navigation.NewsTabNavigation
import preference.MissionAcceptInfoPreference
import preference.MissionAchievementPreference
import app.ranking.ui.PeriodType
import app.ranking.ui.RankingTabViewModel
import app.ranking.ui.RankingUiState
import app.ranking.ui.RankingViewModel
import setting.SettingUiState
import app.setting.SettingUiStateLoaded
import app.setting.SettingViewModel
import app.article.BottomSheetController
import sports.SportsUiState
import sports.SportsViewModel
import target.FlickTarget
import target.PagerFlickTarget
import target.SettingDisabledTarget
import target.SettingEnabledTarget
import tracker.MyListTracker
import app.analytics2.AnalyticsService

/**
 * Suspend lambda bodies shared by several screens; [caseIndex] selects the body that runs.
 */
class CoroutineActions private constructor(
    val caseIndex: Int,
    var stateHolder: Any?,
    val receiver: Any?,
    val secondArg: Any?,
    completion: m30.a_2?,
) : o30.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The argument order differs from the primary constructor: stateHolder comes third and is
     * typed j1.z0_2. n uses this form for cases 1, 7 and 15.
     */
    constructor(receiver: Any?, secondArg: Any?, stateHolder: j1.z0_2?, completion: m30.a_2?, caseIndex: Int) :
        this(caseIndex, stateHolder, receiver, secondArg, completion)

    /**
     * Keeps the primary field order but moves caseIndex last. n uses this form for cases 0, 5, 6,
     * 8, 11 and 12 and for the else branch.
     */
    constructor(stateHolder: Any?, receiver: Any?, secondArg: Any?, completion: m30.a_2?, caseIndex: Int) :
        this(caseIndex, stateHolder, receiver, secondArg, completion)

    /**
     * Starts with a null stateHolder. n uses this form for the cases that fill stateHolder from
     * the value argument straight afterwards.
     */
    constructor(receiver: Any?, secondArg: Any?, completion: m30.a_2?, caseIndex: Int) :
        this(caseIndex, null, receiver, secondArg, completion)

    /**
     * Fixes caseIndex to 14 and stores viewModel in secondArg, adsInfo in stateHolder and screen
     * in receiver, which is the layout that case 14 of q reads.
     */
    constructor(viewModel: FollowTimelineViewModel?, adsInfo: TimelineItem?, screen: ScreenName?, completion: m30.a_2?) :
        this(14, adsInfo, screen, viewModel, completion)

    /**
     * The second argument must be an m30.a_2 or the cast throws ClassCastException. The first
     * argument is handed to n as value.
     */
    override fun l(p1: Any?, p2: Any?): Any? =
        (n(p1, p2 as m30.a_2) as CoroutineActions).q(Unit)

    /**
     * Each branch returns a new instance rather than this, passing the same captured references
     * into an object that q can run on its own.
     */
    override fun n(value: Any?, completion: m30.a_2): m30.a_2 {
        when (caseIndex) {
            0 -> return CoroutineActions(stateHolder, receiver, secondArg, completion, 0)
            // The j1.z0_2 cast throws if stateHolder holds another type, while a null stateHolder
            // passes the cast.
            1 -> return CoroutineActions(receiver, secondArg, stateHolder as j1.z0_2?, completion, 1)
            2 -> {
                val action = CoroutineActions(receiver, secondArg, completion, 2)
                // The value argument overrides whatever stateHolder the current instance held.
                action.stateHolder = value
                return action
            }
            3 -> {
                val action = CoroutineActions(receiver, secondArg, completion, 3)
                action.stateHolder = value
                return action
            }
            4 -> {
                val action = CoroutineActions(receiver, secondArg, completion, 4)
                action.stateHolder = value
                return action
            }
            5 -> return CoroutineActions(stateHolder, receiver, secondArg, completion, 5)
            6 -> return CoroutineActions(stateHolder, receiver, secondArg, completion, 6)
            7 -> return CoroutineActions(receiver, secondArg, stateHolder as j1.z0_2?, completion, 7)
            8 -> return CoroutineActions(stateHolder, receiver, secondArg, completion, 8)
            9 -> {
                val action = CoroutineActions(receiver, secondArg, completion, 9)
                action.stateHolder = value
                return action
            }
            10 -> {
                val action = CoroutineActions(receiver, secondArg, completion, 10)
                action.stateHolder = value
                return action
            }
            11 -> return CoroutineActions(stateHolder, receiver, secondArg, completion, 11)
            12 -> return CoroutineActions(stateHolder, receiver, secondArg, completion, 12)
            13 -> {
                val action = CoroutineActions(receiver, secondArg, completion, 13)
                action.stateHolder = value
                return action
            }
            // Passes the captures back through the four-argument constructor, which puts each one
            // back into the same field it came from.
            14 -> return CoroutineActions(
                secondArg as FollowTimelineViewModel?,
                stateHolder as TimelineItem?,
                receiver as ScreenName?,
                completion,
            )
            15 -> return CoroutineActions(receiver, secondArg, stateHolder as j1.z0_2?, completion, 15)
            else -> return CoroutineActions(stateHolder, receiver, secondArg, completion, 16)
        }
    }

    /**
     * Every branch returns Unit except case 9, which returns the result of its second x60.b0_2.w
     * call.
     */
    override fun q(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                da.u_2.X(result)
                // The FollowTimelineAction below is only passed on when the current
                // FollowTimelineUiState has a non-null timeline; otherwise the body does nothing.
                if (((stateHolder as j1.z0_2).value as FollowTimelineUiState).timeline != null) {
                    val scope = receiver as x60.z_2
                    val viewModel = secondArg as FollowTimelineViewModel
                    x60.b0_2.w(scope, null, null, FollowTimelineAction(viewModel, null, 0), 3)
                }
                return Unit
            }
            1 -> {
                da.u_2.X(result)
                val state = stateHolder as j1.z0_2
                // Sets the state to true, then gives true to the callback, then sends a Flick
                // action for FlickScreen.
                state.value = true
                (receiver as (Boolean) -> Unit).invoke(true)
                val analyticsService = secondArg as AnalyticsService
                analyticsService.send(ActionEvent(FlickScreen, FlickTarget, null, UserAction.Flick, null, 44))
                return Unit
            }
            2 -> {
                da.u_2.X(result)
                val navigation = stateHolder as NewsTabNavigation
                (receiver as x60.q1_2).f(null)
                val viewModel = secondArg as SportsViewModel
                viewModel._loadingState.n(null, true)
                val subTabs = viewModel.subTabs
                // Looks for the sub tab whose tabId equals the navigation's tabId. If none
                // matches, the first sub tab is used, and first() throws NoSuchElementException
                // when subTabs is empty.
                var item = subTabs.firstOrNull {
                    (it as SportsSubTabListData.SportsSubtabItem).tabId == navigation.tabId
                } as SportsSubTabListData.SportsSubtabItem?
                if (item == null) {
                    item = subTabs.first() as SportsSubTabListData.SportsSubtabItem
                }
                val uiState = viewModel._uiState
                // Repeats until uiState.l returns true for the value just read paired with its
                // copy holding the chosen sub tab, so each pass rebuilds the copy from a fresh
                // read.
                while (true) {
                    val value = uiState.value
                    if (uiState.l(value, (value as SportsUiState).copy(selectedSubTab = item))) break
                }
                viewModel.selectSubTab(item.id)
                // onHandled runs only after the sub tab has been stored in uiState and passed to
                // selectSubTab.
                navigation.onHandled()
                return Unit
            }
            3 -> {
                da.u_2.X(result)
                val preferences = stateHolder as m5.a_2
                val key = MissionAchievementPreference.key as m5.d_2
                val json = (receiver as MissionRepository).json
                val achievements = secondArg as List<MissionAchievement>
                // Encodes the whole list through l70.d_2 wrapped around the MissionAchievement
                // serializer and stores the result under the MissionAchievementPreference key.
                preferences.e(key, json.d(l70.d_2(MissionAchievement.serializer(), 0), achievements))
                return Unit
            }
            4 -> {
                da.u_2.X(result)
                val preferences = stateHolder as m5.a_2
                val key = MissionAcceptInfoPreference.key as m5.d_2
                val json = (receiver as MissionRepository).json
                val response = secondArg as MissionAcceptInfoResponse
                // Encodes the single response with its own serializer and stores it under the
                // MissionAcceptInfoPreference key.
                preferences.e(key, json.d(MissionAcceptInfoResponse.serializer(), response))
                return Unit
            }
            5 -> {
                da.u_2.X(result)
                val pagerState: l0.x_2 = stateHolder as l0.b_2
                // Sends a PagerFlickTarget flick event for the captured screen only when the two
                // pager values differ; equal values send nothing.
                if ((pagerState.d.v as j1.f1_2).g() != (pagerState.v.value as Number).toInt()) {
                    val analyticsService = receiver as AnalyticsService
                    val screen = secondArg as ScreenName
                    analyticsService.send(ActionEvent(screen, PagerFlickTarget, null, UserAction.Flick, null, 44))
                }
                return Unit
            }
            6 -> {
                da.u_2.X(result)
                val controller = receiver as BottomSheetController
                val analyticsService = secondArg as AnalyticsService
                // Replaces any listener the controller held with a ClickListener bound to the
                // analytics service.
                controller.listener = ClickListener(analyticsService, 10)
                return Unit
            }
            7 -> {
                val alreadyTriggered = stateHolder as j1.z0_2
                da.u_2.X(result)
                // The callback fires only while the flag is false and the value equals EndToStart.
                // Because the flag is set first, a later run on the same state skips the callback.
                if ((receiver as g1.f5_2).a.c.value as g1.g5_2 == g1.g5_2.EndToStart &&
                    !(alreadyTriggered.value as Boolean)
                ) {
                    alreadyTriggered.value = true
                    (secondArg as () -> Unit).invoke()
                }
                return Unit
            }
            8 -> {
                da.u_2.X(result)
                // A null tab ends the body with no screen event and no callback.
                val tab = stateHolder as MyListTab?
                if (tab != null) {
                    val viewModel = receiver as MainViewModel
                    val select = secondArg as (Boolean) -> Unit
                    val interactor = viewModel.interactor
                    val tracker = interactor.myListTracker as MyListTracker
                    // Ordinal 0 maps to RecentlyReadList and ordinal 1 to FavoriteList. Any other
                    // ordinal throws NoWhenBranchMatchedException, so a new MyListTab entry needs
                    // a branch here.
                    val screen: ScreenName = when (tab.ordinal) {
                        0 -> RecentlyReadList
                        1 -> FavoriteList
                        else -> throw NoWhenBranchMatchedException()
                    }
                    tracker.analyticsService.send(
                        ScreenEvent(screen, null, null, null, null, null, null, true, null, null, null, 30718),
                    )
                    // The callback gets true only for FAVORITE and false for the other tab.
                    select.invoke(tab == MyListTab.FAVORITE)
                }
                return Unit
            }
            9 -> {
                da.u_2.X(result)
                val scope = stateHolder as x60.z_2
                val start = x60.a0_2.UNDISPATCHED
                val first = receiver as r2.v_2
                val second = secondArg as p0.t0_2
                // Both calls share the scope, the UNDISPATCHED start and the two captured objects,
                // and differ only in the last p0.y_2 argument, 1 and then 2. The second call's
                // result becomes the body's return value.
                x60.b0_2.w(scope, null, start, p0.y_2(first, second, null, 1), 1)
                return x60.b0_2.w(scope, null, start, p0.y_2(first, second, null, 2), 1)
            }
            10 -> {
                da.u_2.X(result)
                (stateHolder as m5.a_2).e(receiver as m5.d_2, secondArg as Long?)
                return Unit
            }
            11 -> {
                da.u_2.X(result)
                val viewModel = stateHolder as RankingViewModel
                // Passes the tracking view model, the item, the screen and the rankingType, with
                // null in the fourth place.
                com.bumptech.glide.c_2.Z(
                    viewModel._trackingViewModel,
                    receiver as TimelineItem,
                    secondArg as ScreenName,
                    null,
                    viewModel.rankingType,
                    4,
                )
                return Unit
            }
            12 -> {
                da.u_2.X(result)
                val selectedIndex = stateHolder as j1.z0_2
                // The selected index starts at 0 and becomes null at the end only if neither the
                // period nor the category was reset.
                selectedIndex.value = 0
                val viewModel = receiver as RankingTabViewModel
                val categories = viewModel.categories
                val uiState = viewModel._uiState
                val tabLoaded = viewModel._tabLoaded
                val periodReset: Int
                // A period reset happens only when the tabs are not loaded and _tabLoaded is true.
                // It then sets _tabLoaded to false and moves uiState to the first category with a
                // Daily period.
                if (viewModel.isTabsLoaded() || !(tabLoaded.value as Boolean)) {
                    periodReset = 0
                } else {
                    tabLoaded.n(null, false)
                    while (true) {
                        val value = uiState.value
                        val updated = (value as RankingUiState).copy(
                            periodCategory = categories.first() as RankingCategory,
                            period = PeriodType.Daily,
                        )
                        if (uiState.l(value, updated)) break
                    }
                    periodReset = 1
                }
                var categoryChanged = true
                // The category is reset only when the tabs are not loaded and the current category
                // differs from the first. For example, with tabs not loaded and the third category
                // current, uiState moves to categories.first() and selectCategory gets that
                // category's id.
                if (viewModel.isTabsLoaded() || (uiState.value as RankingUiState).category == categories.first()) {
                    categoryChanged = false
                } else {
                    while (true) {
                        val value = uiState.value
                        val updated = (value as RankingUiState).copy(category = categories.first() as RankingCategory)
                        if (uiState.l(value, updated)) break
                    }
                    viewModel.selectCategory((categories.first() as RankingCategory).id)
                }
                // For example, when the tabs are loaded, periodReset is 0 and categoryChanged is
                // false, so nothing is fetched. After any reset, page 0 is fetched with "weekly"
                // when the period read from viewModel.uiState is Weekly, and with an empty string
                // otherwise.
                if (periodReset == 0 && !categoryChanged) {
                    selectedIndex.value = null
                } else {
                    val period =
                        if ((viewModel.uiState.d.value as RankingUiState).period == PeriodType.Weekly) "weekly" else ""
                    (secondArg as RankingViewModel).fetchRanking(0, period)
                }
                return Unit
            }
            13 -> {
                val viewModel = receiver as SettingViewModel
                val analyticsService = viewModel.analyticsService
                val mutex = viewModel.mutex
                da.u_2.X(result)
                val scope = stateHolder as x60.z_2
                var locked = false
                try {
                    // When mutex.g returns false, the body returns at once and locked stays false,
                    // so the finally block leaves the mutex alone.
                    locked = mutex.g(scope)
                    if (!locked) {
                        return Unit
                    }
                    p6.d_2.g()
                    val enabled = (secondArg as SettingUiStateLoaded).isEnabled
                    // When enabled, the body loops until uiState.l returns true. The
                    // EventTransition is sent inside the loop, once per pass over a loaded state,
                    // and a state that is not SettingUiStateLoaded is passed back unchanged.
                    if (enabled) {
                        val uiState = viewModel._uiState
                        while (true) {
                            val value = uiState.value
                            var state = value as SettingUiState
                            if (state is SettingUiStateLoaded) {
                                analyticsService.send(
                                    EventTransition(
                                        SettingTop,
                                        SettingDaccountTop,
                                        null,
                                        SettingEnabledTarget,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        UserAction.Click,
                                        null,
                                        14324,
                                    ),
                                )
                                state = state.copy(showDialog = true)
                            }
                            if (uiState.l(value, state)) break
                        }
                    } else {
                        // When disabled, the body sends a click on SettingTop with
                        // SettingDisabledTarget and leaves uiState untouched.
                        viewModel.sendClickEvent(analyticsService, SettingTop, SettingDisabledTarget)
                    }
                } finally {
                    // mutex.f is called only when this invocation took the lock and mutex.e() reports true.
                    if (locked && mutex.e()) {
                        p6.d_2.g()
                        mutex.f(null)
                    }
                }
                return Unit
            }
            14 -> {
                da.u_2.X(result)
                val tracker = (secondArg as FollowTimelineViewModel).inviewTracker
                val adsInfo = stateHolder as TimelineItem
                val screen = receiver as ScreenName?
                com.bumptech.glide.c_2.Z(tracker, adsInfo, screen ?: FollowScreen, null, null, 12)
                return Unit
            }
            15 -> {
                da.u_2.X(result)
                val keywords = receiver as r60.b_2
                val followedKeywords = secondArg as r60.b_2
                // Index of the first keyword that is already followed, or -1.
                val index = keywords.indexOfFirst { keyword ->
                    followedKeywords.any { (it as FollowedKeyword).keyword.id == (keyword as KeywordItem).id }
                }
                // For example, with keywords [A, B, C] and only B followed, the index is 1 and is
                // stored. With none followed, the index is -1 and the state keeps its old value.
                if (index >= 0) {
                    (stateHolder as j1.z0_2).value = index
                }
                return Unit
            }
            else -> {
                da.u_2.X(result)
                // Uses the same call shape as case 14 but takes FeedViewModel's tracker and has no
                // screen fallback, so secondArg is passed through as a plain ScreenName.
                com.bumptech.glide.c_2.Z(
                    (stateHolder as FeedViewModel).inviewTracker,
                    receiver as TimelineItem,
                    secondArg as ScreenName,
                    null,
                    null,
                    12,
                )
                return Unit
            }
        }
    }
}
