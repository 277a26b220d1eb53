/*
 * Receives AppsFlyer conversion and attribution callbacks. On successful conversion data it reads
 * the media_source and campaign entries and records each one that is present as a Firebase
 * Analytics user property through logUserProperty. The other three callbacks only write debug
 * logs.
 */
package analytics.appsflyer

import app.settings3.AppsFlyerCampaignSetting
import app.settings3.AppsFlyerMediaSourceSetting
import com.appsflyer.AppsFlyerConversionListener
import analytics.logUserProperty
import com.google.firebase.analytics.FirebaseAnalytics
import logging.LogHolder

class AppsFlyerListener(
    appsFlyerDataStore: AppsFlyerDataStore,
    val firebaseAnalytics: FirebaseAnalytics,
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        LogHolder.logger.logDebug("AppsFlyerListener onConversionDataSuccess conversionData = $conversionData")

        // The casts are nullable, so a missing key gives null and that property is skipped. A
        // present value that is not a String would throw ClassCastException.
        val mediaSource = conversionData.get("media_source") as String?
        val campaign = conversionData.get("campaign") as String?

        firebaseAnalytics.apply {
            mediaSource?.also {
                logUserProperty(AppsFlyerMediaSourceSetting(it))
            }

            campaign?.also {
                logUserProperty(AppsFlyerCampaignSetting(it))
            }
        }
    }

    override fun onConversionDataFail(errorMessage: String) {
        LogHolder.logger.logDebug("AppsFlyerListener onConversionDataFail errorMessage = $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        LogHolder.logger.logDebug("AppsFlyerListener onAppOpenAttribution attributionData = $attributionData")
    }

    override fun onAttributionFailure(errorMessage: String) {
        LogHolder.logger.logDebug("AppsFlyerListener onAttributionFailure errorMessage = $errorMessage")
    }
}
