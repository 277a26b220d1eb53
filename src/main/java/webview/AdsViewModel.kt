/*
 * Builds the state for the campaign web view's ad screen. It loads campaign info, attaches two ads
 * that are built once when the view model is created, and follows the ad display data and login
 * changes. The init block starts three coroutines in viewModelScope. The first collects campaign
 * info into adsInfoState and moves loadingState out of Idle when the first value arrives, or to
 * CampaignError if the load fails. The second copies the display map for CampaignDisplayId into
 * adsUiState. The third refreshes the ad cache when the account reports signed out. combinedState
 * merges these flows, so later campaign values replace the loaded state's campaign data while the
 * same two ads stay attached.
 */
package webview

import account.AccountStatusReader
import account.PointFlowFactory
import ads.source.types.AlloxOverlay
import ads.source.types.Advertisement
import ads.source.types.Badge2
import ads.source.types.BadgeType
import app.base2.Described
import app.advert.AdsInfoProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import advertisement.AdvertisementLoader
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.campaign.CampaignInfoLoader
import app.campaign.MarketingDataSync
import app.user.model.PointResult
import display.keys.AdsType
import display.keys.CampaignDisplayId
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

    private val adsInfoState: MutableStateFlow<Described?> =
        MutableStateFlow(
            null
        )

    private val isCampaignRead: MutableStateFlow<Boolean> =
        MutableStateFlow(
            false
        )

    /**
     * Built once from the DETAIL_TOPIC ad info and reused for every loaded state; null when the
     * lookup gives no value through getOrNull.
     */
    private val campaignOverlayAd: AlloxOverlay? =
        getAdsInfoUseCase(
            AdsType.DETAIL_TOPIC
        ).getOrNull()?.run {
            // The badge always reads "AD" with no type or color, and a null cacheId is passed on
            // through orEmpty.
            AlloxOverlay(
                prId = adId,
                title = title,
                imageUrl = imageUrl,
                badge =
                    Badge2(
                        type = BadgeType.NONE,
                        color = null,
                        text = "AD"
                    ),
                url = actionUrl,
                cacheId = cacheId.orEmpty()
            )
        }

    /**
     * The DETAIL_TILE ad becomes a timeline ad item with a fixed tile layout id; it is null when
     * the lookup gives no value, like the overlay.
     */
    private val campaignCenterAd: Advertisement? =
        getAdsInfoUseCase(
            AdsType.DETAIL_TILE
        ).getOrNull()?.run {
            createAdsTimelineItemUseCase.createAd(
                adId = adId,
                title = title,
                pictureUrl = imageUrl,
                actionUrl = actionUrl,
                cpName = cpName,
                layoutId = "row_normal_ad_tile_01_002",
                cacheId = cacheId.orEmpty()
            )
        }

    /**
     * CampaignError and Idle pass through unchanged, while CampaignLoaded takes the newest
     * campaign info (or keeps its own if none) and reattaches both ads. Example: the first value A
     * sets Loaded(A); when B arrives only adsInfoState changes, and this emits Loaded with
     * campaignState B. The flow starts from loadingState's value at construction, which is Idle,
     * and runs upstream only while collected.
     */
    val combinedState: StateFlow<WebViewLoadState> =
        combine(loadingState, adsInfoState, isCampaignRead) { state, source, isLoading ->
            when (state) {
                is CampaignError -> state
                is CampaignLoaded -> {
                    state.copy(
                        campaignState = source ?: state.campaignState,
                        alloxOverlay = campaignOverlayAd,
                        alloxCenter = campaignCenterAd
                    )
                }
                WebViewLoadState.Idle -> {
                    state
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), loadingState.value)

    /** The campaign top bar's d POINT status: nothing (signed out) until the signed-in user's points come. */
    val dpointStatus: StateFlow<PointResult> =
        streamDpointStatusUseCase.createPointFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PointResult.Idle)

    /**
     * Holds the latest display map as an untyped map, exposed read-only through uiState.
     */
    private val adsUiState: MutableStateFlow<Map<*, *>> = MutableStateFlow(emptyMap<Any, Any>())

    val uiState: StateFlow<Map<*, *>> = adsUiState

    init {
        viewModelScope.launch {
            try {
                streamCampaignStateUseCase.loadCampaignInfo().collect {
                    adsInfoState.value = it
                    // Only the first campaign value builds CampaignLoaded; later values reach the
                    // screen through adsInfoState and combinedState.
                    if (loadingState.value !is CampaignLoaded) {
                        loadingState.value = CampaignLoaded(it, null, false, campaignOverlayAd, campaignCenterAd)
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing viewModelScope stops the collector
                // instead of being shown as a campaign error.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // Any other failure ends the collection, so the state stays CampaignError and no
                // further campaign values arrive.
                loadingState.value = CampaignError(e)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            streamAdvertisementList.observeDisplay(CampaignDisplayId()).collect { adsUiState.value = it }
        }
        viewModelScope.launch {
            // Every false emission triggers a refresh, so repeated signed-out values refresh the
            // cache again each time.
            streamDaccountLoggedInUseCase().collect { isLoggedIn ->
                if (!isLoggedIn) {
                    clearAdvertisementCacheUseCase.refreshAdvertisement(CampaignDisplayId())
                }
            }
        }
    }
}
