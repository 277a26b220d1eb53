/*
 * Checks that AdLoadingStartRowProvider reads the ad_loading_start_row value from remote config
 * defaults. A value of 3 comes back as 3, while defaults that hold only a different key give 0.
 * Each provider call sets its defaults on the shared FirebaseRemoteConfig instance.
 */
package app.advert

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import rr.RemoteConfigRepository

class AdLoadingStartRowProviderTest {

    private fun provider(values: Map<String, Any>): AdLoadingStartRowProvider {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(values)
        return AdLoadingStartRowProvider(RemoteConfigRepository(remoteConfig, Json { ignoreUnknownKeys = true }))
    }

    @Test
    fun timelinesPreloadAdsFromTheConfiguredRow() {
        assertEquals(3, provider(mapOf("ad_loading_start_row" to 3L)).getAdLoadingStartRow())
        // Another key does not move the row: an unset value reads as 0.
        assertEquals(0, provider(mapOf("ad_loading_start_row_x" to 9L)).getAdLoadingStartRow())
    }
}
