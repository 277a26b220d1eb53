/*
 * Initializes Google Mobile Ads and serves as the generator of GAM banner and native ad objects.
 * setup stores the application context that generateNative hands to each native ad, then blocks
 * until the initialization callback fires. clear destroys a native ad's loaded ad.
 */
package jp.ne.d2c.allox.gam_adapter

import android.content.Context
import androidx.annotation.Keep
import au.BannerResource
import au.NativeResource
import bt.GamBannerAd
import com.google.android.gms.ads.MobileAds
import ct.GamNativeAd
import cu.AdOthers
import v5.Logger
import xt.AdContent
import xt.RequestContext
import yt.AdGeneratorGAM
import java.util.concurrent.Semaphore

@Keep
internal object GAMAdGeneratorImpl: AdGeneratorGAM {
    private lateinit var applicationContext: Context

    override fun setup(context: Context): Boolean {
        Logger.info("GoogleMobileAds setup start")
        this.applicationContext = context
        Logger.info("Allox SDK: allox-gam-adapter AAR RELEASE: 1.10")
        // Zero permits, so acquire waits with no timeout until the initialization callback
        // releases one.
        val semaphore = Semaphore(0)
        try {
            MobileAds.initialize(context) {
                Logger.info("GoogleMobileAds setup end")
                semaphore.release()
            }
            semaphore.acquire()
            return true
        } catch (e: Exception) {
            Logger.error("GoogleMobileAds setup error")
            semaphore.release()
            return false
        }
    }

    fun clear(content: AdContent) {
        if (content is GamNativeAd) {
            content.nativeAd?.destroy()
        }
    }

    override fun generateBanner(resource: BannerResource, requestContext: RequestContext): AdContent {
        return GamBannerAd(resource, requestContext)
    }

    override fun generateNative(resource: NativeResource, requestContext: RequestContext): AdContent {
        return GamNativeAd(applicationContext, resource, requestContext)
    }

    /**
     * Returns Content only for a native ad whose loaded ad has media content; banners, native ads
     * without a loaded ad and ads without media all count as AppInstall.
     */
    override fun getOthers(content: AdContent): AdOthers {
        if (content is GamNativeAd) {
            content.nativeAd?.mediaContent?.let {
                return AdOthers.Content
            }
        }
        return AdOthers.AppInstall
    }
}
