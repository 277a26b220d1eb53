/*
 * Turns an AdResource into an AdInstance by matching on its concrete resource type. Native and
 * video resources get renderers built here, and HTML banners use the Allox banner generator's
 * config. Amazon and GAM resources go to adapter objects loaded by class name when this object
 * initializes. An adapter that cannot be found or built is logged and leaves its generator null.
 * Any request that then needs it throws an ALXException carrying an AdapterError.
 */
package obvelio

import adbase.AdResource

import allox.AlloxHelper

import app.ad.BannerAdRenderer

import bannergen.AlloxBannerAdGenerator

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException

import errors.AdapterError

import ads.mediation.AdMediator
import ads.mediation.AdProvider

import ads.allox.nativead.AlloxNativeAd

import ad.render.AdRenderer

import app.ads.resource.AmazonBannerAdResource
import app.ads.resource.AmazonParams
import app.ads.resource.AppLovinMaxBannerAdResource
import app.ads.resource.AppLovinMaxNativeAdResource
import app.ads.resource.GAMBannerAdResource
import app.ads.resource.GAMNativeAdResource
import app.ads.resource.HtmlBannerAdResource
import app.ads.resource.NativeAdResource
import app.ads.resource.VideoBannerAdResource

import app.support.AppUtils

import timing.AdInstance
import ads.timing.ResponseTimeTracker

object AdGenerators {
    /**
     * Must be set before any HtmlBannerAdResource is generated, or reading its config throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alloxBannerAdGenerator: AlloxBannerAdGenerator

    lateinit var alloxBannerVideoAdGenerator: AlloxHelper

    /**
     * Null when the adapter class is absent or cannot be built. ContextTask kind 0 also nulls it
     * when setup fails, so every use checks for null first.
     */
    var amazonAdGenerator: AdProvider? = instantiateGenerator(
        "com.ixvano.android.allox.sdk.amazon_adapter.banner.AmazonBannerAdGeneratorImpl"
    ) as AdProvider?

    var gamAdGenerator: AdMediator? = instantiateGenerator(
        "com.ixvano.android.allox.sdk.gam_adapter.GAMAdGeneratorImpl"
    ) as AdMediator?

    init {
        // Fails with ClassCastException when the AppLovin adapter is present
        instantiateGenerator(
            "com.ixvano.android.allox.sdk.applovinmax_adapter.AppLovinAdGeneratorImpl"
        ) as Nothing?
    }

    var adList = ArrayList<Any?>()

    var resultList = ArrayList<Any?>()

    /**
     * Native resources whose adType contains "native_video" get an AdRenderer, and other native
     * resources get an AlloxNativeAd. Amazon and GAM results that are null, including when the
     * generator itself is null, end in an ALXException; only the GAM paths log the error first,
     * through requireAdNotNull.
     */
    fun generate(adResource: AdResource, requestContext: ResponseTimeTracker): AdInstance {
        return when (adResource) {
            is NativeAdResource -> when (adResource.adType.contains("native_video")) {
                true -> {
                    AlloxHelper.logDebug("VIDEO Native")
                    AdRenderer(adResource, requestContext)
                }

                false -> AlloxNativeAd(adResource, requestContext)
            }

            is HtmlBannerAdResource -> BannerAdRenderer(
                adResource,
                alloxBannerAdGenerator.config,
                requestContext
            )

            is AmazonBannerAdResource -> {
                val result = amazonAdGenerator?.generate(adResource, requestContext)
                result ?: throw ALXException(AdapterError("AmazonBannerAd", 1))
            }

            is GAMNativeAdResource -> {
                val result = gamAdGenerator?.generateNative(adResource, requestContext)
                requireAdNotNull(result, "GAMNativeAd")
                result!!
            }

            is GAMBannerAdResource -> {
                val result = gamAdGenerator?.generateBanner(adResource, requestContext)
                requireAdNotNull(result, "GAMBannerAd")
                result!!
            }

            is AppLovinMaxNativeAdResource -> {
                val result: AdInstance? = null
                requireAdNotNull(result, "AppLovinNativeAd")
                result!!
            }

            is AppLovinMaxBannerAdResource -> {
                val result: AdInstance? = null
                requireAdNotNull(result, "AppLovinBannerAd")
                result!!
            }

            is VideoBannerAdResource -> {
                // Fails when the video generator has not been set
                val videoGenerator = alloxBannerVideoAdGenerator
                AlloxHelper.logDebug("VIDEO BANNER")
                AdRenderer(adResource, requestContext)
            }
        }
    }

    /**
     * Logs and throws the same AdapterError as generate when no Amazon adapter is loaded or setup
     * discarded it; otherwise it passes every argument to the adapter.
     */
    @Throws(InterruptedException::class)
    fun loadAmazonParams(
        slotUUID: String,
        bannerSize: String,
        timeout: Int,
        requestContext: ResponseTimeTracker
    ): AmazonParams {
        val generator = amazonAdGenerator
        if (generator == null) {
            val error = AdapterError("AmazonBannerAd", 1)
            AlloxHelper.logError(error.message(), null)
            throw ALXException(error)
        }
        return generator.loadAmazonParams(slotUUID, bannerSize, timeout, requestContext)
    }

    /**
     * Loads the class by name and builds an instance through AppUtils. runCatching catches any
     * failure, including a missing class, which is logged with the class name and turned into
     * null.
     */
    fun instantiateGenerator(className: String): Any? =
        runCatching {
            AppUtils.getKClass(Class.forName(className)).createEmptyMap()
        }
            .getOrElse {
                AlloxHelper.logError("the adapter object is not found: $className", null)
                null
            }

    /**
     * Returns normally for a non-null ad; otherwise logs the AdapterError message and throws it
     * wrapped in an ALXException.
     */
    fun requireAdNotNull(ad: AdInstance?, adName: String) {
        if (ad != null) {
            return
        }
        val error = AdapterError(adName, 1)
        AlloxHelper.logError(error.message(), null)
        throw ALXException(error)
    }

}
