/*
 * Configures the AppLovin SDK for MAX mediation and acts as the AdGenerator that builds AppLovin
 * banner and native ad objects. setup must run first, because it stores the application context
 * that generateNative passes to each native ad. It then blocks until SDK initialization reports a
 * country code, and succeeds only if that code is in a stored allow-list. getPlatform uses the
 * serving network's name to pick a platform.
 */
package jp.ne.d2c.allox.applovinmax_adapter

import android.content.Context
import androidx.annotation.Keep
import au.BannerResource
import au.NativeResource
import com.applovin.sdk.AppLovinSdk
import cu.Platform
import eu.LogLevel
import eu.LogSettings
import hc.Preferences
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import v5.Logger
import vs.AppLovinBannerAd
import ws.AppLovinNativeAd
import xt.AdContent
import xt.RequestContext
import yt.AdGenerator

@Keep
internal object AppLovinAdGeneratorImpl: AdGenerator {
    private lateinit var applicationContext: Context

    override fun setup(context: Context, isCreativeDebuggerEnabled: Boolean?): Boolean {
        Logger.info("AppLovinSDK setup start")
        this.applicationContext = context
        Logger.info("Allox SDK: allox-applovin-adapter AAR RELEASE: 1.10")

        val sdkKey = AppLovinSdk.getInstance(context).sdkKey
        // With no SDK key, setup fails at once, before any SDK setting is changed or
        // initialization starts.
        if (sdkKey.isEmpty()) {
            Logger.error("returned error at setup. localized description is following. AppLovinSdkKey is not found.")
            return false
        }

        AppLovinSdk.getInstance(context).setMediationProvider("max")
        AppLovinSdk.getInstance(context).settings.setLocationCollectionEnabled(false)
        AppLovinSdk.getInstance(context).settings.setMuted(true)
        if (LogSettings.level >= LogLevel.DEBUG) {
            AppLovinSdk.getInstance(context).settings.setVerboseLogging(true)
        } else  {
            AppLovinSdk.getInstance(context).settings.setVerboseLogging(false)
        }
        // The semaphore starts with no permits, so tryAcquire below waits until the initialization
        // callback releases one.
        val semaphore = Semaphore(0)
        // Written by the initialization callback; if the wait times out, setup returns false
        // before this is read.
        var countryCode = ""
        if (isCreativeDebuggerEnabled != null) {
            AppLovinSdk.getInstance(context).settings.setCreativeDebuggerEnabled(isCreativeDebuggerEnabled)
        } else {
            AppLovinSdk.getInstance(context).settings.setCreativeDebuggerEnabled(false)
        }
        Logger.info("AppLovinSDK isAppLovinCreativeDebuggerEnabled: ${AppLovinSdk.getInstance(context).settings.isCreativeDebuggerEnabled}")

        AppLovinSdk.getInstance(context).initializeSdk() { configuration ->
            Logger.info("AppLovinSDK setup end")
            countryCode = configuration.countryCode
            semaphore.release()
        }
        // Blocks the caller for up to 30 seconds; tryAcquire returns true when the callback
        // released in time and false on timeout.
        val timeout = semaphore.tryAcquire(30, TimeUnit.SECONDS);
        if (!timeout) {
            Logger.error("returned error at setup. localized description is following. AppLovinMaxSDK setup was timeout")
            return false
        }

        // The default allow-list holds only JP. A stored value of the wrong type leaves this
        // default in place, and a null result becomes an empty set that rejects every country.
        var countryCodeArray = setOf("JP")
        try {
            countryCodeArray = Preferences.sharedPreferences.getStringSet("alx_applovin_country_code", setOf("JP")) ?: setOf()
        } catch (e: ClassCastException) {
            Logger.error("set alx_applovin_country_code with putStringSet.")
        }

        // With the default set, a country code of US returns false and JP returns true.
        return if (countryCodeArray.contains(countryCode)) {
            true
        } else {
            Logger.error("applovin ad is only japan, current location is $countryCode")
            false
        }
    }

    /**
     * Only native ads hold a loader to destroy; other content is left untouched.
     */
    fun clear(content: AdContent) {
        if (content is AppLovinNativeAd) {
            content.loader?.destroy()
        }
    }

    override fun generateBanner(resource: BannerResource, requestContext: RequestContext): AdContent {
        return AppLovinBannerAd(resource, requestContext)
    }

    override fun generateNative(resource: NativeResource, requestContext: RequestContext): AdContent {
        return AppLovinNativeAd(applicationContext, resource, requestContext)
    }

    /**
     * A network name containing applovin in any case, such as AppLovin, maps to Applovin, and any
     * other name maps to Facebook; content of other types defaults to Applovin.
     */
    override fun getPlatform(content: AdContent): Platform {
        return if (content is AppLovinBannerAd) {
            if (content.getNetworkName().lowercase().contains("applovin")) {
                Platform.Applovin
            } else {
                Platform.Facebook
            }
        } else if (content is AppLovinNativeAd) {
            if (content.getNetworkName().lowercase().contains("applovin")) {
                Platform.Applovin
            } else {
                Platform.Facebook
            }
        } else {
            Platform.Applovin
        }
    }
}
