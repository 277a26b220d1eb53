package content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.ListItem
import webview.CampaignScreen
import app.edition.ads.EditionTabContent
import app.main.ScreenLambda
import app.mainscreen.MyListScreen
import app.theme.ThemeLocals
import app.ui.compose.ComposeCalls
import homeui.HomeScreen
import app.ranking.ui.RankingContent
import app.timeline2.FollowTimelineScreen

/**
 * The app's compiled-shape composables R8 gathered under this name (the main screen's content area).
 */
object QueryParams {

    /**
     * The main screen's content area (MainBottomBarContent weights it over the bottom bar): the screen of the
     * bottom-bar item shown, with the callbacks handed down from HomeTabs. The home item (ListItem.Default) shows
     * homeui.HomeScreen (the body TimelineHelpers.renderTimelineTabBar / app.home.TutorialScaffoldContent hand the
     * home view model's state to), the my-list item (ListItem.Loading) app.mainscreen.MyListScreen, the ranking item
     * (ListItem.Empty) app.ranking.ui.RankingContent (the tree's RankingScreen is an R8 lambda over the same view
     * models), the follow item (ListItem.Error) app.timeline2.FollowTimelineScreen (the tree's TimelineListContent
     * is R8-merged compose internals), the campaign item (ListItem.Home) webview.CampaignScreen; the other items'
     * areas stay bare.
     */
    @JvmStatic
    fun MainContent(
        content: ListItem,
        visible: Boolean,
        visible2: Boolean,
        onBoardingActive: Function0<*>,
        freeTrialOnBoardingActive: Function0<*>,
        freeTrialOnBoardingShown: Function0<*>,
        onSearchClick: Function0<*>,
        lastVisitedOnBoardingShownState: Function0<*>,
        welcomePerkOnBoardingShown: Function0<*>,
        lastVisitedOnBoardingShown: Function0<*>,
        onSettingsClick: Function0<*>,
        darkThemeOnBoardingState: Function1<*, *>,
        freeTrialOnBoardingCanceled: Function1<*, *>,
        firstKisekaeNewsOnBoardingShown: Function1<*, *>,
        isLoggedIn: Function1<*, *>,
        isLoadOrRefresh: Function1<*, *>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1260529013)
        ComposeCalls.call(restartComposer) {
            val colors = ThemeLocals.colors.current
            Box(modifier.fillMaxSize().background(colors.background).testTag("main_content")) {
                // home: the top bar's search (onSearchClick) and settings (onSettingsClick) actions
                if (content == ListItem.Default) {
                    HomeScreen(onSettingsClick = { onSettingsClick() }, onSearchClick = { onSearchClick() })
                }
                // ranking (ListItem.Empty): the genres' rankings
                if (content == ListItem.Empty) RankingContent()
                // mypage (ListItem.Loading): the my-list tab over the screen's own view model
                if (content == ListItem.Loading) MyListScreen(viewModel())
                // campaign (ListItem.Home): the campaign tab over its graph view model (webview.AdsViewModel)
                if (content == ListItem.Home) CampaignScreen(false, {}, {})
                // follow (ListItem.Error): the followed tabs' timeline over its graph view model (FollowTimelineViewModel)
                if (content == ListItem.Error) FollowTimelineScreen()
                // 朝刊 (ListItem.Category): the current editions (app.edition.ads.EditionTimelineViewModel)
                if (content == ListItem.Category) EditionTabContent()
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            ScreenLambda(
                content, visible, visible2, onBoardingActive, freeTrialOnBoardingActive, freeTrialOnBoardingShown,
                onSearchClick, lastVisitedOnBoardingShownState, welcomePerkOnBoardingShown,
                lastVisitedOnBoardingShown, onSettingsClick, darkThemeOnBoardingState,
                freeTrialOnBoardingCanceled, firstKisekaeNewsOnBoardingShown, isLoggedIn, isLoadOrRefresh, modifier, changed,
            ) as (Composer, Int) -> Unit,
        )
    }
}
