/*
 * Performs one-time SDK setup. It fills in defaults in the "allox_sdk" preferences only where
 * entries are missing or empty, picks AppDefaults.defaultState from LogLevel, and sets a
 * Crashlytics key. One ResponseCache is then shared by AdManager and the TaskRunnable started on
 * BaseDecoder's thread, and AdSdkInitializer runs last.
 */
package ad

import ads.nativelayout.AdLoader as AdManager
import ads.sdk.AdSdkInitializer
import allox.AlloxHelper
import android.content.Context
import androidx.core.content.edit
import app.config.defaults.AppDefaults
import app.config.defaults.LogLevel
import app.core2.BaseDecoder
import app.dispatch3.TaskRunnable
import app.ui.SwitchCallable
import cache.ResponseCache
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AlloxSdk {

    companion object {

        /** Country codes stored as the default AppLovin country code setting. */
        private val japanCountryCodes = setOf("JP", "JPN")

        @JvmStatic
        fun initialize(
            context: Context,
            alloxService: AdsRepository,
        ) {
            // Store the Amazon key and AppLovin country codes if they are missing
            val alxPrefs = context.getSharedPreferences("allox_sdk", Context.MODE_PRIVATE)
            // An empty string counts as missing, the same as null, so it gets overwritten.
            val needsAmazonKey = alxPrefs.getString("alx_amazon_key", null).isNullOrEmpty()
            val needsCountryCodes = alxPrefs.getStringSet("alx_applovin_country_code", null).isNullOrEmpty()
            if (needsAmazonKey || needsCountryCodes) {
                // commit = true writes synchronously, so the defaults are saved before the
                // background thread starts.
                alxPrefs.edit(commit = true) {
                    if (needsAmazonKey) {
                        putString("alx_amazon_key", "jp.ne.d2c.allox.amazon_adapter.AMAZON_APP_KEY_NEWS_APP")
                    }
                    // Default to Japan
                    if (needsCountryCodes) {
                        // Stores a copy, so for a missing entry the saved set is {"JP", "JPN"}.
                        putStringSet("alx_applovin_country_code", HashSet(japanCountryCodes))
                    }
                }
            }

            val responseCache = ResponseCache(8)
            for (level in LogLevel.values()) {
                // If several levels have appCompatSwitch 0, the last one in values() order wins.
                // If none do, defaultState stays unchanged.
                if (level.appCompatSwitch == 0) AppDefaults.defaultState = level
            }
            FirebaseCrashlytics.getInstance().setCustomKey("allox_initialize", "started")
            val initHandler = SwitchCallable(alloxService, 18)

            AlloxHelper.logDebug("Allox SDK: allox-sdk AAR RELEASE: 1.12")
            // Uses the same cache instance that TaskRunnable receives below, so both share its
            // contents.
            AdManager.responseCache = responseCache
            BaseDecoder.startThread(
                TaskRunnable(context, initHandler, responseCache, 22)
            )
            AdSdkInitializer.getInstance().initialize(context, null)
        }
    }
}
