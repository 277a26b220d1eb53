package ad

import ads.nativelayout.AdRequest
import android.content.Context
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import nativead.NativeAdLayoutBuilder

/**
 * The Allox ad service. MainActivity and the ad loaders call it; the DI graph hands it out as
 * [AdsRepository], and [AlloxServiceImpl] holds its state.
 */
interface AlloxService {

    /**
     * Epoch milliseconds the app-loading span starts at. The loading-start event measures from
     * here to the moment the ad is shown.
     */
    val loadingStartTimestamp: Long

    /**
     * Starts a new app-loading span. MainActivity calls it on a launch that is not a push open.
     */
    suspend fun initialize()

    /**
     * Loads a banner of [request]'s size into [adView]; [listener] runs before the request starts.
     */
    suspend fun loadBannerAd(
        context: Context,
        prId: String,
        adView: ALXBannerAdView,
        request: AdRequest,
        listener: () -> Unit,
    ): Result<LoadAdResponse?>

    /**
     * Loads a native ad into one of [itemView]'s layouts; [listener] runs before the request starts.
     */
    suspend fun loadNativeAd(
        context: Context,
        prId: String,
        itemView: NativeAdLayoutBuilder,
        listener: () -> Unit,
    ): Result<LoadAdResponse>

    companion object
}
