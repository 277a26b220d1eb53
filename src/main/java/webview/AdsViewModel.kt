package webview

import account.AccountStatusReader
import account.PointFlowFactory
import ads.source.types.AlloxOverlay
import ads.source.types.Advertisement
import ads.source.types.Badge2
import ads.source.types.BadgeType
import adsinfo.AdsInfoData
import app.advert.AdsInfoProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import advertisement.AdvertisementLoader
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.campaign.CampaignInfoLoader
import app.campaign.MarketingDataSync
import display.keys.AdsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.analytics4.ClickTrackingViewModel
import ui.UiState
import app.usertab.UserTabAdFactory

class AdsViewModel(
    private val streamCampaignStateUseCase: CampaignInfoLoader,
    private val streamDpointStatusUseCase: PointFlowFactory,
    private val addReadCampaignBadgeUseCase: MarketingDataSync,
    advertisementService: AdvertisementLoader,
    getAdsInfoUseCase: AdsInfoProvider,
    private val streamAdvertisementList: DisplayFlowProvider,
    createAdsTimelineItemUseCase: UserTabAdFactory,
    private val streamDaccountLoggedInUseCase: AccountStatusReader,
    private val clearAdvertisementCacheUseCase: AdvertisementRefresher,
    private val application: Application
) : ClickTrackingViewModel() {

    private val externalScope: CoroutineScope = GlobalScope

    private val loadingState: MutableStateFlow<WebViewLoadState> =
        MutableStateFlow(
            WebViewLoadState.Idle
        )

    private val adsInfoState: MutableStateFlow<AdsInfoData?> =
        MutableStateFlow(
            null
        )

    private val isCampaignRead: MutableStateFlow<Boolean> =
        MutableStateFlow(
            false
        )

    init {
        lazy(
            AuthState(this@AdsViewModel)
        )
    }

    /**
     * Resolved once when the view model is built. A failed lookup gives null instead of throwing,
     * and a missing cacheId becomes an empty string.
     */
    private val campaignOverlayAd: AlloxOverlay? =
        getAdsInfoUseCase(
            AdsType.DETAIL_TOPIC
        ).getOrNull()?.run {
            AlloxOverlay(
                id = adId,
                title = title,
                thumbnail = imageUrl,
                badge2 =
                    Badge2(
                        badgeType = BadgeType.NONE,
                        label = null,
                        alternateText = "AD"
                    ),
                nextUrl = actionUrl,
                cacheId = cacheId.orEmpty()
            )
        }

    /**
     * Same lookup as the overlay, but for the center slot, built as a timeline item with a fixed
     * row layout.
     */
    private val campaignCenterAd: Advertisement? =
        getAdsInfoUseCase(
            AdsType.DETAIL_TILE
        ).getOrNull()?.run {
            createAdsTimelineItemUseCase.createAd(
                adId = adId,
                title = title,
                thumbnail = imageUrl,
                nextUrl = actionUrl,
                author = cpName,
                layout = "row_normal_ad_tile_01_002",
                cacheId = cacheId.orEmpty()
            )
        }

    /**
     * Rebuilds the load state whenever the loading state, campaign info or read flag changes. Only
     * CampaignLoaded is enriched; error and idle states pass through unchanged. Collectors start
     * from the current loading state before the first combine.
     */
    val combinedState: StateFlow<WebViewLoadState> =
        combine(loadingState, adsInfoState, isCampaignRead) { state, source, isLoading ->
            when (state) {
                is WebViewLoadState.CampaignError -> state
                is WebViewLoadState.CampaignLoaded -> {
                    // copy keeps the other fields of the loaded state and overwrites the campaign
                    // fields with the latest values, including the two ads resolved once at
                    // construction.
                    state.copy(
                        campaignState = source,
                        isCampaignStateLoaded = isLoading,
                        campaignOverlayAd = campaignOverlayAd,
                        campaignCenterAd = campaignCenterAd
                    )
                }
                WebViewLoadState.Idle -> {
                    state
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), loadingState.value)

    private val adsUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Empty)

    val uiState: StateFlow<UiState> = adsUiState

    /**
     * This block must stay below the adsUiState declaration, because property initializers and
     * init blocks run in source order.
     */
    init {
        viewModelScope.launch {
            streamCampaignStateUseCase().collect { adsInfoState.value = it }
        }
        // The advertisement list is collected on the IO dispatcher; MutableStateFlow.value may be
        // set from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            streamAdvertisementList().collect { adsUiState.value = it }
        }
        viewModelScope.launch {
            streamDaccountLoggedInUseCase().collect { isLoggedIn ->
                if (!isLoggedIn) {
                    // Runs on every logged-out emission, including the first one if the account is
                    // already logged out.
                    clearAdvertisementCacheUseCase()
                }
            }
        }
    }
}
