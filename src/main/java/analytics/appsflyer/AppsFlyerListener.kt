package analytics.appsflyer

import app.settings3.AppsFlyerCampaignSetting
import app.settings3.AppsFlyerMediaSourceSetting
import com.appsflyer.AppsFlyerConversionListener
import com.google.firebase.analytics.FirebaseAnalytics
import q80.LogHolder

/**
 * Copies AppsFlyer conversion data into Firebase user properties. The other callbacks only log.
 */
class AppsFlyerListener(
    appsFlyerDataStore: AppsFlyerDataStore,
    val firebaseAnalytics: FirebaseAnalytics,
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        LogHolder.holder.logDebug("AppsFlyerListener onConversionDataSuccess conversionData = $conversionData")

        // Either key may be missing, and a missing or null value skips that property. A value that
        // is not a String makes the cast throw.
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

    /**
     * A failure is only logged. No user property is set or cleared.
     */
    override fun onConversionDataFail(errorMessage: String) {
        LogHolder.holder.logDebug("AppsFlyerListener onConversionDataFail errorMessage = $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        LogHolder.holder.logDebug("AppsFlyerListener onAppOpenAttribution attributionData = $attributionData")
    }

    override fun onAttributionFailure(errorMessage: String) {
        LogHolder.holder.logDebug("AppsFlyerListener onAttributionFailure errorMessage = $errorMessage")
    }
}
