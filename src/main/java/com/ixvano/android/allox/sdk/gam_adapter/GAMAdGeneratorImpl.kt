/*
 * Adapter between Google Mobile Ads and the SDK's mediation interface. setup must run first: it
 * stores the context that generateNative reads, and it blocks until initialization calls back.
 * Native and banner ads are then labelled by platform and, for AdMob natives, by ad type. clear
 * handles teardown for native ads only.
 */
package com.ixvano.android.allox.sdk.gam_adapter

import android.content.Context
import android.os.RemoteException
import androidx.annotation.Keep
import ad.AdContent
import ads.timing.ResponseTimeTracker
import ads.banner.GamBannerAd
import ads.mediation.AdMediator
import logging.SdkLogger
import mobileads.PromptSource
import model.AdType
import model.Platform
import gam.nativead.GamNativeAd
import reporting.ErrorReporter
import app.ads.resource.GAMBannerAdResource
import app.ads.resource.GAMNativeAdResource
import java.util.concurrent.Semaphore

@Keep
object GAMAdGeneratorImpl : AdMediator {

    /**
     * Assigned only in setup, so calling generateNative before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context

    override fun setup(context: Context): Boolean {
        SdkLogger.debug("GoogleMobileAds setup start")
        applicationContext = context
        SdkLogger.debug("Allox SDK: allox-gam-adapter AAR RELEASE: 1.12")
        // Starts with zero permits, so acquire waits until the initialization callback calls
        // release.
        val semaphore = Semaphore(0)
        try {
            PromptSource.getInstance().initialize(context) {
                SdkLogger.debug("GoogleMobileAds setup end")
                semaphore.release()
            }
            // Block until the initialization callback releases the semaphore
            semaphore.acquire()
            return true
        } catch (error: Exception) {
            SdkLogger.error("GoogleMobileAds setup error", error)
            semaphore.release()
            return false
        }
    }

    /**
     * Facebook when a native ad's adapter class name or a banner's responseId contains
     * "FacebookMediationAdapter"; every other case, including null content, is Gam.
     */
    override fun getPlatform(content: AdContent?) = when (content) {
        is GamNativeAd ->
            if (content.adapterClassName.contains("FacebookMediationAdapter")) {
                Platform.Facebook
            } else {
                Platform.Gam
            }
        is GamBannerAd ->
            if (content.responseId.contains("FacebookMediationAdapter")) {
                Platform.Facebook
            } else {
                Platform.Gam
            }
        else -> Platform.Gam
    }

    /**
     * Only native ads whose adapter class name contains "AdMobAdapter" get a type: AppInstall when
     * nativeAd is null or its c() returns null, otherwise Content; all other content yields null.
     */
    override fun getOthers(content: AdContent?) =
        (content as? GamNativeAd)?.let {
            if (it.adapterClassName.contains("AdMobAdapter")) {
                if (it.nativeAd?.c() == null) AdType.AppInstall else AdType.Content
            } else {
                null
            }
        }

    override fun generateNative(resource: GAMNativeAdResource, requestContext: ResponseTimeTracker): AdContent =
        GamNativeAd(applicationContext, resource, requestContext)

    override fun generateBanner(resource: GAMBannerAdResource, requestContext: ResponseTimeTracker): AdContent =
        GamBannerAd(resource, requestContext)

    /**
     * Acts only on native ads with a non-null nativeAd; any other content is ignored.
     */
    override fun clear(content: AdContent?) {
        if (content is GamNativeAd) {
            content.nativeAd?.apply {
                try {
                    a.f()
                } catch (e: RemoteException) {
                    // RemoteException is reported and swallowed here; other exceptions still
                    // propagate to the caller.
                    ErrorReporter.report("", e)
                }
            }
        }
    }
}
