/*
 * Immutable snapshot of everything the main screen renders, from the shown content and bottom bar
 * items to badges and the dialog and toast flags.
 */
package app.main

import ads.source.types.EditionType
import app.base2.CampaignBadgeData
import app.ranking.RankingBadgeState
import app.ranking.UpdateProcessedTabs
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList

data class MainUiState(
    val content: ListItem,
    val campaignBadgeData: CampaignBadgeData,
    val currentEditionType: EditionType,
    val hasUnreadEditions: Boolean,
    val needShowForceUpdateAddTabs: UpdateProcessedTabs? = null,
    val forceUpdateAddDialogScreenName: ScreenName? = null,
    val needShowForceUpdateRemoveTabs: UpdateProcessedTabs? = null,
    val showNotConnectionToast: Boolean,
    val selectedSameTab: Boolean,
    val currentContent: ListItem,
    val showEvaluationStoreDialog: Boolean,
    val bottomBarItemList: MainBottomBarItemList,
    val rankingBadgeState: RankingBadgeState,
    val showMyListIntroDialog: Boolean,
)
