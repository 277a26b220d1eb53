package ad

import ads.nativelayout.AdRequest
import android.content.Context
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import kotlinx.coroutines.flow.MutableStateFlow
import nativead.NativeAdLayoutBuilder

/**
 * Holds the Allox service state: whether the SDK finished initializing, and when the current
 * app-loading span started.
 */
open class AlloxServiceImpl : AdsRepository {

    /**
     * Becomes true once the SDK init task has finished. Ad loads wait for it.
     */
    val isInitialized = MutableStateFlow(false)

    override var loadingStartTimestamp: Long = System.currentTimeMillis()

    override suspend fun initialize() {
        loadingStartTimestamp = System.currentTimeMillis()
    }

    /**
     * Without the SDK's ad manager (ad.AdLoader overrides these loads) no ad is requested: the
     * load fails as the SDK does when its setup is incomplete.
     */
    override suspend fun loadBannerAd(
        context: Context,
        prId: String,
        adView: ALXBannerAdView,
        request: AdRequest,
        listener: () -> Unit,
    ): Result<LoadAdResponse?> = Result.failure(ALXSdkException(prId, null, "Setup is incomplete."))

    override suspend fun loadNativeAd(
        context: Context,
        prId: String,
        itemView: NativeAdLayoutBuilder,
        listener: () -> Unit,
    ): Result<LoadAdResponse> = Result.failure(ALXSdkException(prId, null, "Setup is incomplete."))
}
