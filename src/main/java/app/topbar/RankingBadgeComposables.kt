package app.topbar

import ads.source.types.EditionType
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.base2.CampaignBadgeData
import app.main.ListItem
import app.ranking.RankingBadgeState
import app.theme.ThemeLocals
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList

/**
 * The main screen's bottom bar and its badges.
 */
object RankingBadgeComposables {

    /**
     * One item per entry of the bar's list, in its order, each labelled with the entry's name; the item of the shown
     * content is drawn selected, and a tap hands the item's content to onItemClick. Badges: the ranking item while a
     * daily or weekly ranking badge is up, the campaign item with its badge title while the campaign badge is shown,
     * the timeline item while an edition is unread.
     */
    @JvmStatic
    @Composable
    fun BottomBarContent(
        rankingBadgeState: RankingBadgeState,
        bottomBarItemList: MainBottomBarItemList,
        content: ListItem,
        campaignBadgeData: CampaignBadgeData,
        currentEditionType: EditionType,
        hasUnreadEditions: Boolean,
        onItemClick: (ListItem) -> Unit,
        modifier: Modifier,
    ) {
        val colors = ThemeLocals.colors.current
        val typography = ThemeLocals.typography.current
        Row(modifier.fillMaxWidth().background(colors.surface), verticalAlignment = Alignment.CenterVertically) {
            for (item in bottomBarItemList.list) {
                // An id the app doesn't know (a newer remote config) gets no item.
                val itemContent = contentOf(item.id) ?: continue
                val selected = itemContent == content
                val badge: String? = when (item.id) {
                    "ranking" -> if (rankingBadgeState.hasDailyBadge || rankingBadgeState.hasWeeklyBadge) "" else null
                    "campaign" -> if (campaignBadgeData.isShow) campaignBadgeData.title else null
                    "timeline" -> if (hasUnreadEditions) "" else null
                    else -> null
                }
                Column(
                    Modifier.weight(1f).fillMaxHeight().clickable { onItemClick(itemContent) }.testTag("bottom_bar_${item.id}"),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(Modifier.padding(top = 6.dp).size(width = 24.dp, height = 20.dp)) {
                        if (badge != null) {
                            if (badge.isEmpty()) {
                                Box(Modifier.align(Alignment.TopEnd).size(8.dp).background(colors.highlight, CircleShape))
                            } else {
                                Text(badge, Modifier.align(Alignment.TopEnd), color = colors.highlight, style = typography.dateLabel, maxLines = 1)
                            }
                        }
                    }
                    Text(
                        item.name,
                        color = if (selected) colors.tabSelected else colors.tabUnselected,
                        style = if (selected) typography.tabLabel else typography.caption,
                        maxLines = 1,
                    )
                }
            }
        }
    }

    /** The content a bar item selects: MainViewModel.footerItemOf read backwards (home is Default, mypage Loading, ...). */
    private fun contentOf(id: String): ListItem? = when (id) {
        "home" -> ListItem.Default
        "campaign" -> ListItem.Home
        "timeline" -> ListItem.Category
        "trend" -> ListItem.Topic
        "follow" -> ListItem.Error
        "flash" -> ListItem.Ranking
        "mypage" -> ListItem.Loading
        "ranking" -> ListItem.Empty
        else -> null
    }
}
