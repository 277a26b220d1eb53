package homeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.home.GenreTabUiState
import app.home.DispatchAction
import app.home.MainTabViewModel
import app.dashboard.ShortCutView
import app.tutorial.DAccountLoginDialog
import app.tutorial.LoginPromotionTutorial
import app.tutorial.TabOrderTutorial
import app.flow4.FlowEvent
import app.links.TabRouter
import app.screen.HomeTab
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.TimelineScreenName
import app.tabs2.CategoryId
import app.theme.ThemeLocals
import app.timeline2.FollowTimelineScreen
import app.topbar.TopBarActions
import actions.CouponBanner
import timeline.TimelineScreen
import timeline.TimelineViewModel

/**
 * The home tab's screen (the tree's caller, TutorialScaffoldContent, hands HomeScreen the main tab view model's
 * state; no tree class holds its body): the row of the user's tabs from MainTabViewModel.tabUiState, the
 * selected one marked, and under it the selected tab's timeline (a TimelineViewModel per tab, its category id
 * set as the view model's saved-state key; the follow tab's is FollowTimelineViewModel's). The selection starts at the view model's selected tab
 * (genre_top, or a deep link's tab) and follows taps on the row. Above them the tree's top bar actions
 * (app.topbar.TopBarActions): update reloads the selected tab's timeline and sort opens the tab sort settings
 * (app.home.DispatchAction kinds 2 and 1), search and settings are handed down from the main screen. A tab's tap,
 * each tab's screen view and the update and sort actions report under the shown tab's screen name (app.links.TabRouter).
 */
@Composable
fun HomeScreen(modifier: Modifier = Modifier, onSettingsClick: () -> Unit = {}, onSearchClick: () -> Unit = {}) {
    val viewModel: MainTabViewModel = hiltViewModel()
    val uiState by viewModel.tabUiState.collectAsStateWithLifecycle()
    val colors = ThemeLocals.colors.current
    val loaded = uiState as? GenreTabUiState.Loaded
    val context = LocalContext.current
    val analytics = ThemeLocals.logger.current
    // The login promotion's login action (app.home.DispatchAction kind 0) opens the sign-in through it.
    val loginLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // Set by the update action; the selected tab's timeline reloads and clears it.
    val reload = remember { mutableStateOf(false) }
    // The shown tab's screen name, which the update and sort actions report under (set below once the tabs show).
    val screenName = remember { mutableStateOf<ScreenName>(TimelineScreenName) }
    val actions = remember(onSearchClick, onSettingsClick) {
        TopBarActions(
            { DispatchAction(analytics, FlowEvent(screenName.value), reload, 2).invoke() }, true, onSearchClick,
            { DispatchAction(context, screenName.value, analytics).invoke() }, {}, onSettingsClick,
        )
    }
    Column(modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().height(56.dp).testTag("home_top_bar"), horizontalArrangement = Arrangement.End) {
            actions(this, currentComposer, 0)
        }
        if (loaded == null) {
            Text("読み込み中", Modifier.padding(16.dp), color = colors.textSecondary)
            return@Column
        }
        var selected by rememberSaveable(loaded.selectedTabId) { mutableStateOf(loaded.selectedTabId) }
        val tabId = loaded.tabs.firstOrNull { it.id.id == selected }?.id?.id ?: loaded.tabs.firstOrNull()?.id?.id
        // The shown tab's screen name (app.links.TabRouter); null for a tab the router does not name.
        val shownScreen = loaded.tabs.firstOrNull { it.id.id == tabId }?.let { TabRouter.tabForKeyword(it.id.id, it.name, null) }
        screenName.value = shownScreen ?: TimelineScreenName
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).testTag("home_tabs")) {
            loaded.tabs.forEach { tab ->
                val isSelected = tab.id.id == tabId
                Text(
                    tab.name,
                    Modifier.background(if (isSelected) colors.accent else colors.background)
                        .clickable {
                            // A tap on another tab reports the move from the shown tab's screen to the tapped one's, as
                            // the tree's tab row does (app.home.scrollToTab); tabs the router does not name send nothing.
                            val to = TabRouter.tabForKeyword(tab.id.id, tab.name, null)
                            if (tab.id.id != tabId && shownScreen != null && to != null) {
                                analytics.send(EventTransition(shownScreen, to, buttonId = HomeTab(tab.name), userAction = UserAction.Click))
                            }
                            selected = tab.id.id
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = if (isSelected) colors.background else colors.textPrimary,
                )
            }
        }
        // The main screen's tutorials (the tree's TutorialScaffoldContent hands them in), each while its launch process
        // shows it: the d-account login dialog (its trigger raises the state's showDAccountSyncErrorDialog), the tab
        // order tutorial, then the login promotion for a signed-out user.
        if (loaded.showDAccountSyncErrorDialog) {
            DAccountLoginDialog(viewModel::turnOffDAccountLoginDialog, {
                DispatchAction({ viewModel.turnOffDAccountLoginDialog() }, loginLauncher, context, 0).invoke()
            })
        }
        val tabOrderTutorial by viewModel.tabOrderTutorialEvent.collectAsStateWithLifecycle()
        if (tabOrderTutorial) TabOrderTutorial(viewModel::turnOffTutorialTabOrder)
        if (loaded.showLoginDialog) {
            LoginPromotionTutorial(viewModel::getTutorialLoginText, viewModel::turnOffTutorialLoginPromotion, {
                DispatchAction({ viewModel.turnOffTutorialLoginPromotion() }, loginLauncher, context, 0).invoke()
            })
        }
        if (tabId == "coupon") {
            // The coupon tab shows the coupon page (the tree's ContentListBuilder: its coupon item); the banner over it
            // shows until closed.
            var couponBannerVisible by rememberSaveable { mutableStateOf(true) }
            CouponBanner(couponBannerVisible, { couponBannerVisible = false })
        } else if (tabId != null) {
            // The top tab starts with its shortcut cards (weather, fortune; the tree's ContentListBuilder genre_top item).
            if (tabId == "genre_top") ShortCutView(tabId)
            // The follow tab shows the followed tabs' timeline (FollowTimelineViewModel), the others their own.
            key(tabId) { if (tabId == CategoryId.FOLLOW.id) FollowTimelineScreen(reload = reload) else TimelineScreen(timelineViewModel(tabId), reload = reload, screenName = shownScreen ?: TimelineScreenName) }
        }
    }
}

/** The timeline view model of one tab, kept per tab id in the screen's store, built by the graph's factory. */
@Composable
private fun timelineViewModel(categoryId: String): TimelineViewModel = tabViewModel(TimelineViewModel::class.java, "timeline_", categoryId)

/** A tab's view model of [modelClass], kept per tab id in the screen's store, built by the graph (the tab id as its saved-state key). */
@Composable
fun <T : ViewModel> tabViewModel(modelClass: Class<T>, keyPrefix: String, categoryId: String): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val defaults = owner as? HasDefaultViewModelProviderFactory
    val extras = remember(owner, categoryId) {
        MutableCreationExtras(defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty).apply {
            set(DEFAULT_ARGS_KEY, bundleOf(TimelineViewModel.KEY_CATEGORY_ID to categoryId))
        }
    }
    return viewModel(modelClass, owner, keyPrefix + categoryId, defaults?.defaultViewModelProviderFactory, extras)
}
