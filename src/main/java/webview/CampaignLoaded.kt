/*
 * Successful campaign load state: the campaign content, plus the reward result, reward-loading
 * flag and two ad fields captured when it was emitted. Its toString prints it as Loaded(...).
 */
package webview

import app.user.model.PointResult
import ads.source.types.AlloxOverlay
import ads.source.types.Advertisement
import app.base2.Described

data class CampaignLoaded(
    val campaignState: Described,
    val rewardResult: PointResult?,
    val isLoadingGetReward: Boolean,
    val alloxOverlay: AlloxOverlay?,
    val alloxCenter: Advertisement?,
) : WebViewLoadState() {
    override fun toString(): String =
        "Loaded(campaignState=$campaignState, rewardResult=$rewardResult, isLoadingGetReward=$isLoadingGetReward, alloxOverlay=$alloxOverlay, alloxCenter=$alloxCenter)"
}
