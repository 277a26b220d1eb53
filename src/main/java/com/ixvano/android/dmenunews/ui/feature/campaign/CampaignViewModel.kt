/*
 * Drives the campaign screen. Three MutableStateFlows (campaign state, selected campaign, loading
 * flag) are merged by CampaignUiStateCombiner into campaignUiState. Campaign ad info is read once
 * from remote config and mapped to a CampaignAd. Loading work, reloads and click tracking each run
 * as separate task objects launched on viewModelScope, and those tasks receive the ViewModel
 * itself.
 */
package com.ixvano.android.dmenunews.ui.feature.campaign

import adservice.AdvertisementService

import analytics.AnalyticsService

import androidx.lifecycle.viewModelScope

import banner.BannerState

import campaign.AddReadCampaignBadgeUseCase
import campaign.GetCampaignAdsInfoUseCase
import campaign.StreamCampaignStateUseCase

import campaignad.CampaignAd
import campaignad.CampaignAdScheme
import campaignad.CampaignAdSchemeType

import campaignflow.CampaignBackgroundLoadTask
import campaignflow.CampaignClickTask
import campaignflow.CampaignInitialLoadTask
import campaignflow.CampaignReloadTask
import campaignflow.CampaignState
import campaignflow.CampaignUiStateCombiner

import campaignmodel.Campaign

import com.ixvano.android.dmenunews.domain.remoteconfig.model.CampaignAdsInfo

import daccount.GetLoginMethodUseCase
import daccount.StreamDpointStatusUseCase

import java.util.Objects

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import loginbase.LoginMethodViewModel

import mission.GetRewardUseCase

import tu.y_2

class CampaignViewModel(
    val streamCampaignStateUseCase: StreamCampaignStateUseCase,
    val streamDpointStatusUseCase: StreamDpointStatusUseCase,
    val addReadCampaignBadgeUseCase: AddReadCampaignBadgeUseCase,
    val advertisementService: AdvertisementService,
    getLoginMethodUseCase: GetLoginMethodUseCase,
    getCampaignAdsInfoUseCase: GetCampaignAdsInfoUseCase,
    val getRewardUseCase: GetRewardUseCase,
    val analyticsService: AnalyticsService,
) : LoginMethodViewModel(getLoginMethodUseCase) {

    /**
     * Starts at Loading, which also becomes the seed value of campaignUiState.
     */
    val campaignState = MutableStateFlow<CampaignState>(CampaignState.Loading)
    val selectedCampaign = MutableStateFlow<Any?>(null)
    /**
     * Starts at false, so it emits at once and does not delay the first combine.
     */
    val isLoading = MutableStateFlow(false)

    // リモートコンフィグから取得したキャンペーン広告情報 (取得失敗時はnull)
    val campaignAdsInfo: CampaignAd? = runCatching {
        // Any thrown exception, failed result, or value that is not a CampaignAdsInfo yields null,
        // so construction never fails because of remote config.
        getCampaignAdsInfoUseCase.remoteConfigRepository
            .getValue("android_campaign_advertisement", y_2.b(CampaignAdsInfo::class.java))
            .getOrNull() as? CampaignAdsInfo
    }.getOrNull()?.let {
        // Copies id, noAdContent, thumbnailUrl and tableContents from the config; scheme is not
        // read from config and is always the same fixed CampaignAdScheme.
        CampaignAd(
            id = it.id,
            noAdContent = it.noAdContent,
            thumbnailUrl = it.thumbnailUrl,
            scheme = CampaignAdScheme(CampaignAdSchemeType.NONE, null, "AD"),
            tableContents = it.tableContents,
        )
    }

    // Combined state
    val campaignUiState = combine(
        campaignState,
        selectedCampaign,
        isLoading,
        CampaignUiStateCombiner(this, null),
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        campaignState.value,
    )

    /**
     * Starts at Hide; campaignEvents below is this same flow, so setting bannerState is exactly
     * what collectors of campaignEvents see.
     */
    val bannerState = MutableStateFlow<BannerState?>(BannerState.Hide)
    val campaignEvents = bannerState

    val lock = wx.e_2.a()

    /**
     * Runs after every property initialiser above, so the launched tasks find campaignAdsInfo and
     * all flows already set.
     */
    init {
        // The initial load runs on viewModelScope's own context, and the background load runs on
        // px.m0.b; both are cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = CampaignInitialLoadTask(this, null))
        viewModelScope.launch(px.m0.b, block = CampaignBackgroundLoadTask(this, null))
    }

    fun reload() {
        pd.e_2.q()
        viewModelScope.launch(px.m0.b, block = CampaignReloadTask(this, null))
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke it directly on CampaignViewModel; the click task runs
         * in the given model's viewModelScope and ends when that model is cleared.
         */
        @JvmStatic
        fun trackCampaignClick(model: CampaignViewModel, clickUrl: String, campaign: Campaign) {
            Objects.toString(campaign)
            pd.e_2.q()
            model.viewModelScope.launch(px.m0.b, block = CampaignClickTask(model, clickUrl, campaign, null))
        }
    }
}
