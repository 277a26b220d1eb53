/*
 * Adapts the Amazon ad SDK to the AdProvider interface for banner ads. setup must succeed first:
 * it reads the mraid_custom.js asset, looks up the app key in the manifest meta-data, initializes
 * AmazonSdk and stores baseUrl. generate reads the two lateinit fields that setup fills.
 * loadAmazonParams maps a size name to a fixed pair, builds a one-size AdRequest and dispatches it
 * on TaskExecutor. It then blocks on an AmazonLoadTask, built with the timeout, for the bid
 * parameters. generate wraps a resource's HTML in a BannerAdRenderer.
 */
package com.ixvano.android.allox.sdk.amazon_adapter.banner

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.Keep
import ads.mediation.AdProvider
import ads.timing.AdRenderer
import ads.timing.ResponseTimeTracker
import app.ad.BannerAdRenderer
import app.ads.amazon.AmazonLoadTask
import app.ads.render.AdRenderEvent
import app.ads.resource.AmazonBannerAdResource
import app.ads.resource.AmazonParams
import app.config.defaults.AppDefaults
import app.config.defaults.LogLevel
import app.coroutine.util.CoroutineUtils
import app.core2.AdRequest
import app.core2.AdSize
import app.core2.AmazonSdk
import app.core2.LoadAdRunnable
import app.core2.Logger2
import app.core2.SdkCheck
import app.core2.TaskExecutor
import com.google.android.gms.internal.measurement.y3_2
import com.ixvano.android.allox.sdk.internal.common.exception.PlatformAmazonException
import errors.AmazonErrorInfo
import java.io.IOException
import java.io.InputStreamReader
import metrics.SdkMetrics
import org.json.JSONArray
import sharedconfig.SharedConfig

@Keep
object AmazonBannerAdGeneratorImpl : AdProvider {
    private val SMALL_BANNERSIZE   = Pair(320, 50)
    private val MEDIUM_BANNERSIZE   = Pair(300, 250)
    /**
     * This field and baseUrl are filled only by setup; calling generate before a successful setup
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mraidJs: String
    private lateinit var baseUrl: String

    override fun generate(resource: AmazonBannerAdResource, requestContext: ResponseTimeTracker): AdRenderer {
        val html = resource.html

        // The resource's html is passed through as adUnitId, while baseUrl and mraidJs come from
        // setup.
        return BannerAdRenderer(
            baseUrl = this.baseUrl,
            adUnitId = html,
            mraidJs = mraidJs,
            requestContext = requestContext
        )
    }

    @Throws(InterruptedException::class)
    override fun loadAmazonParams(
        slotUUID: String, bannerSize:String,
        timeoutTime: Int, requestContext: ResponseTimeTracker
    ): AmazonParams {
        // Only "ALLOX_BANNER_SIZE" selects 320x50; "ALLOX_MEDIUM_SIZE" and any other string,
        // including unknown names, fall back to 300x250.
        val loadBannerSize: Pair<Int,Int> = when (bannerSize) {
            "ALLOX_BANNER_SIZE" -> {
                SMALL_BANNERSIZE
            }
            "ALLOX_MEDIUM_SIZE" -> {
                MEDIUM_BANNERSIZE
            }
            else -> {
                MEDIUM_BANNERSIZE
            }
        }

        val adRequest = AdRequest()
        val sizes = adRequest.sizes
        val width = loadBannerSize.first
        val height = loadBannerSize.second
        val adSize = AdSize(width, height, 1, slotUUID)
        if (width == 9999 || height == 9999) {
            throw IllegalArgumentException("Invalid size passed, Please use DTBInterstitialAdSize for interstitial ads.")
        }
        val adSizes = arrayOf<AdSize?>(adSize)
        // The request starts with exactly one size; the check below would reject an empty list.
        sizes.clear()
        Logger2.debug("e", "Setting 1 AdSize(s) to the ad request.")
        val firstSize = adSizes[0] ?: throw IllegalArgumentException("DTBAdSize cannot be null.")
        sizes.add(firstSize)
        // Timing for the banner network event starts before dispatch, and the same tracker is
        // handed to the load task.
        requestContext.beginTimes(listOf(AdRenderEvent.AMAZON_BANNER_NETWORK), null)
        val loadTask =AmazonLoadTask(timeoutTime, requestContext)
        // A RuntimeException during dispatch is reported to SdkMetrics instead of being thrown, so
        // control still reaches the await below, and the result then depends on the load task.
        try {
            adRequest.loadStartTime = System.currentTimeMillis()
            adRequest.listener = loadTask
            if (sizes.size <= 0) {
                throw IllegalArgumentException("Please set at least one ad size in the request.")
            }
            if (adRequest.used) {
                Logger2.error(
                    "e",
                    "This ad request object is already used for loading an ad. Please create a new instance to load the Ad."
                )
            } else {
                adRequest.used = true
                SdkCheck.verify()
                for (size in sizes) {
                    // Slots are keyed by "widthxheight", so a 300x250 size maps the key "300x250"
                    // to slotUUID.
                    adRequest.slotsBySize.put("${size.width}x${size.height}", size.slotUUID)
                }
                try {
                    Logger2.log("Loading DTB ad.")
                    TaskExecutor.instance.execute(LoadAdRunnable(adRequest, 1))
                    Logger2.log("Dispatched the loadAd task on a background thread.")
                    // The shared bid counter is incremented under this object's lock so that
                    // concurrent loads each record a distinct count; from 4, the next call records
                    // "5".
                    val bidCount = synchronized(AmazonBannerAdGeneratorImpl) {
                        val next = AdRequest.bidCallCount + 1
                        AdRequest.bidCallCount = next
                        next
                    }
                    SdkMetrics.record("bidCall", bidCount.toString())
                } catch (e: Exception) {
                    SdkMetrics.reportError(1, 1, "Unknown exception occured in DTB ad call.", e)
                }
            }
        } catch (e: RuntimeException) {
            SdkMetrics.reportError(1, 1, "Fail to execute loadAd method", e)
        }
        try {
            // Blocks the calling thread until the task yields params. A PlatformAmazonException is
            // logged and rethrown, wrapped with a message built from the chosen size and slot.
            val amazonParams = loadTask.await()
            return amazonParams
        } catch (e: PlatformAmazonException) {
            val errorInfo = AmazonErrorInfo(
                loadBannerSize.first,
                loadBannerSize.second,
                slotUUID)

            allox.AlloxHelper.logError(errorInfo.message(), null)
            throw PlatformAmazonException(null, errorInfo.message(), e, 1)
        }
    }

    override fun setup(context: Context): Boolean {
        val defaults = AppDefaults.defaultState
        allox.AlloxHelper.logDebug("AmazonSDK setup start")
        allox.AlloxHelper.logDebug("Allox SDK: allox-amazon-adapter AAR RELEASE: 1.12")

        val sharedConfig: SharedConfig = CoroutineUtils.getSharedConfig()

        val amazonAppKey: String = sharedConfig.secret

        val assetMsg = "Failed to load assets/mraid_custom.js"
        // The asset is read as UTF-8 and the reader is closed by use. A read failure is logged and
        // thrown, so this path never makes setup return false.
        try {
            mraidJs = InputStreamReader(
                context.getAssets().open("mraid_custom.js"),
                Charsets.UTF_8
            ).use { y3_2.M(it) }
        } catch (e: IOException) {
            allox.AlloxHelper.logError(assetMsg, null)
            throw PlatformAmazonException(null, assetMsg, e, 1)
        }

        val key = try {
            // API 33 added the getApplicationInfo overload that takes a flags object; older
            // releases take the int flag.
            val ai = if (Build.VERSION.SDK_INT >= 33) {
                val flags = PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                context.packageManager.getApplicationInfo(context.packageName, flags)
            } else {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager
                    .GET_META_DATA)
            }

            with(ai.metaData) {
                // sharedConfig.secret serves as the meta-data name to look up; missing meta-data
                // or a missing entry makes setup return false.
                val appKey = this?.getString(amazonAppKey)
                if (appKey == null){
                    val errorLog = "returned error at setup. localized description is following. AmazonAppKey is not found."

                    allox.AlloxHelper.logError(errorLog, null)
                    return false
                }
                appKey
            }
        } catch (e: PackageManager.NameNotFoundException) {
            val applicationContextName = context.packageName
            allox.AlloxHelper.logError("PackageName not found. packageName=$applicationContextName",
                null
            )
            throw PlatformAmazonException(null, "PackageName not found. packageName=$applicationContextName", e, 1)
        }

        // An initialization failure is logged and returns false instead of throwing.
        try {
            AmazonSdk.initialize(context.applicationContext, key)
        } catch (e: Exception) {
            allox.AlloxHelper.logError("AmazonSDK setup error",e)
            return false
        }

        // The SDK's debug output is turned on when the default state compares at or above
        // LogLevel.DEBUG.
        if (AppDefaults.defaultState.compareTo(LogLevel.DEBUG) >= 0) {
            AmazonSdk.setDebug(true)
        } else {
            AmazonSdk.setDebug(false)
        }

        val amazonSdk = AmazonSdk.instance

        val amazonVars = arrayOf("1.0","2.0","3.0")
        AdRequest.customVersions = JSONArray()
        val validCps = AdRequest.validVersions.toList()

        // Each version string is added even when validVersions lacks it; an entry that is not
        // valid only produces a warning.
        for (amazonVar in amazonVars) {
            if (amazonVar == null) {
                Logger2.error("e", "null custom version supplied")
                continue
            }
            if (!validCps.contains(amazonVar)) {
                Logger2.warn("e", "custom version \"$amazonVar\" is not valid")
            }
            AdRequest.customVersions.put(amazonVar)
        }

        AdRequest.overrideValue = null
        AdRequest.overrideEnabled = false

        AmazonSdk.logLevel = 3
        AdRequest.overrideValue = null
        AdRequest.overrideEnabled = false
        // Set only on the success path, after initialization, for generate to pass to
        // BannerAdRenderer.
        baseUrl = sharedConfig.token

        allox.AlloxHelper.logDebug("AmazonSDK setup end")
        return true
    }
}
