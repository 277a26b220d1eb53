/*
 * Composes UiHelpers.HomeTabs with a fixed MainUiState inside AppTheme and inspects the flattened
 * semantics tree. The checks cover the bar texts, the main_content tag and the effect of calling
 * the ranking item's click action. All callbacks are no-ops except the last, which records the
 * content it is handed, so the test can see what a tap selects.
 */
package app.ui3

import ads.source.types.EditionType
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.ArticleFontSize
import app.base2.CampaignBadgeData
import app.main.ListItem
import app.main.MainUiState
import app.ranking.RankingBadgeState
import app.theme.AppTheme
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList.MainBottomBarItemData
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private val analytics = RecordingAnalytics()

    /**
     * Flattens the tree depth-first, with each node before its children.
     */
    private fun nodes(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += node
        node.children.forEach { nodes(it, out) }
    }

    @Test
    fun mainFrameShowsTheBarItemsAndATapSelectsTheItemsContent() {
        // Three ids the bar knows, plus "unknown", which should get no item.
        val items = MainBottomBarItemList(
            listOf(
                MainBottomBarItemData("home", "ホーム"),
                MainBottomBarItemData("ranking", "ランキング"),
                MainBottomBarItemData("mypage", "マイページ"),
                MainBottomBarItemData("unknown", "新機能"),
            )
        )
        val uiState = MainUiState(
            // timeline's content: its area is bare (the other items compose their screens' Hilt view models)
            content = ListItem.Topic,
            campaignBadgeData = CampaignBadgeData(),
            currentEditionType = EditionType.MORNING,
            hasUnreadEditions = false,
            showNotConnectionToast = false,
            selectedSameTab = false,
            currentContent = ListItem.Default,
            showEvaluationStoreDialog = false,
            bottomBarItemList = items,
            rankingBadgeState = RankingBadgeState(false, true),
            showMyListIntroDialog = false,
        )
        // Collects every value passed to the selection callback.
        val selected = mutableListOf<Any?>()
        // none and ignore stand in for all the callbacks the test does not check.
        val none = {}
        val ignore = { _: Any? -> }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(isDark = false, fontSize = MutableStateFlow(ArticleFontSize.NORMAL), analyticsService = analytics) {
                // After Modifier come the current composer and two int arguments, passed here as
                // zeros.
                UiHelpers.HomeTabs(
                    uiState, false, false, none, ignore, none, none, none, none, none, none, none,
                    ignore, ignore, ignore, ignore, { item: Any? -> selected += item }, Modifier, currentComposer, 0, 0,
                )
            }
        }
        // Running the main looper finishes composition before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val all = mutableListOf<SemanticsNode>()
        nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, all)
        // Every node's texts are gathered; nodes with no text add nothing.
        val texts = all.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The bar lists the remote config's items it knows, in order; an unknown id gets no item.
        assertEquals(listOf("ホーム", "ランキング", "マイページ"), texts)
        // The main_content tag shows the content area was drawn even though the selected content
        // has no screen.
        val tags = all.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags.toString(), "main_content" in tags)

        // Tapping the ranking item hands its content (ListItem.Empty, FooterRanking) to the last callback.
        val ranking = all.first { it.config.getOrNull(SemanticsProperties.TestTag) == "bottom_bar_ranking" }
        // The OnClick action is called directly on the node tagged bottom_bar_ranking.
        ranking.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The callback received exactly one value, ListItem.Empty.
        assertEquals(listOf<Any?>(ListItem.Empty), selected)
    }
}
