package webview

import cu.RewardResult
import ads.source.types.AlloxOverlay
import ads.source.types.AlloxResponse
import app.base2.CampaignState

data class CampaignLoaded(
    val campaignState: CampaignState,
    val rewardResult: RewardResult?,
    val isLoadingGetReward: Boolean,
    val alloxOverlay: AlloxOverlay?,
    val alloxCenter: AlloxResponse?,
) : WebViewLoadState() {
    /**
     * Prints the same fields as the data class default, but labelled "Loaded(...)".
     */
    override fun toString(): String =
        "Loaded(campaignState=$campaignState, rewardResult=$rewardResult, isLoadingGetReward=$isLoadingGetReward, alloxOverlay=$alloxOverlay, alloxCenter=$alloxCenter)"
}
