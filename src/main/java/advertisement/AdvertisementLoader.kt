package advertisement

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import display.AdDisplayId
import display.keys.AdvertisementCacheKey
import ad.AdsRepository
import app.advert.AdDisplayLoader
import app.advert.SimpleAdDisplayLoader
import app.analytics2.AnalyticsService
import analytics.event.EventAdRequest
import com.ixvano.android.dmenunews.domain.advertisement.usecase.LoadOngoingAdvertisementException
import app.callbacks2.RemoteConfigHolderSix
import logging.LogHolder
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.typeOf

/**
 * Loads ad views through two loaders and sends the loading-start analytics event. Both load paths
 * build the same kind of cache key from the display id and request params.
 */
class AdvertisementLoader(
    val fetchAdvertisementViewUseCase: AdDisplayLoader,
    val fetchBannerAdvertisementViewUseCase: SimpleAdDisplayLoader,
    val alloxService: AdsRepository,
    val advertisementLayoutTypeProvider: LayoutTypeMapper,
    val analyticsService: AnalyticsService,
    val getLaunchAdFaEventAdIdListUseCase: RemoteConfigHolderSix
) {
    /**
     * Sends an EventAdRequest only when adId is in the stored list under
     * "app_loading_start_id_timestamp". Otherwise it does nothing.
     */
    fun sendLoadingStartEvent(context: Context, adId: String?, layoutTypeName: String) {
        LogHolder.logger.debug()
        val storedAdIds = getLaunchAdFaEventAdIdListUseCase.remoteConfigRepository
            .getConfigValue("app_loading_start_id_timestamp", typeOf<List<String>>())
            .getOrNull()
        // A missing or non-list stored value becomes an empty list, so no event is sent.
        val listOfAdsData = storedAdIds as? List<*> ?: emptyList<String>()
        if (listOfAdsData.contains(adId)) {
            // The event spans from the repository's recorded start time to now, both in epoch
            // milliseconds.
            val appLoadingStartIdTimestamp = alloxService.loadingStartTimestamp
            val appLoadingEndIdTimestamp = System.currentTimeMillis()

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val networkType = if (network != null) {
                val activeNetworkInfo = connectivityManager.getNetworkCapabilities(network)
                if (activeNetworkInfo != null) {
                    when {
                        activeNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                        activeNetworkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            // Cellular without NOT_CONGESTED gets the same "NoConnection" label as
                            // having no active network.
                            if (activeNetworkInfo.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)) "mobile" else "NoConnection"
                        }
                        else -> "Unknown"
                    }
                } else {
                    "NoConnection"
                }
            } else {
                "NoConnection"
            }

            val adContentId = requireNotNull(adId)
            analyticsService.send(
                EventAdRequest(
                    appStartTimestamp = appLoadingStartIdTimestamp,
                    adRequestTimestamp = appLoadingEndIdTimestamp,
                    networkType = networkType,
                    adId = adContentId,
                    layoutId = layoutTypeName
                )
            )
        }
    }

    /**
     * Fetches an advertisement View based on the provided [displayId] and [params].
     * The appropriate advertisement layout type is determined using [advertisementLayoutTypeProvider].
     *
     * @param declaringActivity The [Context] the advertisement is loaded for.
     * @param displayId The identifier for the advertisement position.
     * @param params The parameters required to fetch the advertisement.
     * @param isDisplay Indicates if the advertisement is to be displayed.
     */
    suspend fun loadAdvertisement(
        declaringActivity: Context,
        displayId: AdDisplayId,
        params: AdvertisementRequestParams,
        isDisplay: Boolean
    ): View {
        val layoutType = advertisementLayoutTypeProvider.map(params.layoutType)
        // The key includes the Context's hashCode, so the same position loaded from another
        // Context gets a separate cache entry.
        val cacheKey = AdvertisementCacheKey(
            displayId = displayId,
            cacheId = params.cacheId,
            prId = requireNotNull(params.prId),
            layoutType = layoutType,
            contextHash = declaringActivity.hashCode()
        )

        val adViewProvider =
            AdViewLoader(
                this, declaringActivity, params
            )

        // getOrThrow rethrows the loader's failure, so callers receive it as an exception rather
        // than a Result.
        return fetchBannerAdvertisementViewUseCase.loadAd(
            cacheKey = cacheKey,
            newView = { key -> adViewProvider.loadBanner(key.layoutType).map { requireNotNull(it).view } },
            suspendCache = isDisplay,
            prepareNewView = false,
            error = { View(declaringActivity).apply { tag = "dummy" } }
        ).getOrThrow()
    }

    /**
     * Fetches an advertisement View based on the provided [displayId] and [params].
     * The appropriate advertisement layout type is determined using [advertisementLayoutTypeProvider].
     *
     * @param declaringActivity The [Context] the advertisement is loaded for.
     * @param displayId The identifier for the advertisement position.
     * @param params The parameters required to fetch the advertisement.
     * @param isDisplay Indicates if the advertisement is to be displayed.
     */
    suspend fun loadBannerAdvertisement(
        declaringActivity: Context,
        displayId: AdDisplayId,
        params: AdvertisementRequestParams,
        isDisplay: Boolean,
        isUsedForFirstRow: Boolean
    ): View {
        val layoutType = advertisementLayoutTypeProvider.map(params.layoutType)
        val cacheKey = AdvertisementCacheKey(
            displayId = displayId,
            cacheId = params.cacheId,
            prId = requireNotNull(params.prId),
            layoutType = layoutType,
            contextHash = declaringActivity.hashCode()
        )

        val adViewProvider =
            AdViewLoader(
                this, declaringActivity, params
            )
        // isUsedForFirstRow is passed through here, while the other load path always sends false.
        return fetchAdvertisementViewUseCase.loadAd(
            cacheKey = cacheKey,
            newView = { key -> adViewProvider.loadNative(key.layoutType).map { (view, adResponse) -> adResponse to view } },
            suspendCache = isDisplay,
            prepareNewView = isUsedForFirstRow,
            error = { View(declaringActivity).apply { tag = "dummy" } }
        ).getOrThrow()
    }

    /**
     * Fetches an advertisement View based on the provided [displayId] and [params].
     * Failures other than [LoadOngoingAdvertisementException] are logged.
     *
     * The appropriate advertisement layout type is determined using [advertisementLayoutTypeProvider].
     */
    suspend fun loadAdvertisementWithRetry(
        declaringActivity: Context, displayId: AdDisplayId, params: AdvertisementRequestParams
    ) {
        try {
            // Layout types 6 and 7 are loaded through the banner view use case
            when (params.layoutType.ordinal) {
                // This matches on the enum ordinal, so reordering or inserting layout type
                // constants changes which types take this branch.
                6, 7 -> {
                    loadAdvertisement(
                        declaringActivity,
                        displayId,
                        params,
                        isDisplay = true,
                    )
                }

                else -> {
                    // Every other layout type uses this path and never marks the ad as first-row.
                    loadBannerAdvertisement(
                        declaringActivity,
                        displayId,
                        params,
                        isDisplay = true,
                        false
                    )
                }
            }
        } catch (e: Exception) {
            // Only Exception subclasses reach this point. Errors propagate to the caller.
            when (e) {
                is CancellationException -> throw e

                is LoadOngoingAdvertisementException -> {
                    // An in-progress load of the same ad is expected, so it returns quietly
                    // without logging.
                    return
                }

                else -> {
                    LogHolder.logger.error()
                }
            }
        }
    }
}
