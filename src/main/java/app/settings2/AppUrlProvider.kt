/*
 * Reads four URL strings from remote config and packs them into one DmnUrlSettings. A key whose
 * lookup fails, returns null or returns a non-String value becomes an empty string rather than an
 * error.
 */
package app.settings2

import app.remoteconfig.RemoteConfigRepository
import app.tabs2.DmnUrlSettings
import kotlin.reflect.typeOf

class AppUrlProvider(
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    /**
     * Queries the repository afresh on every call with no caching.
     */
    fun loadUrls(): DmnUrlSettings {
        return DmnUrlSettings(
            storeUrl = (remoteConfigRepository.getConfigValue("dmn_googleplay_market_url", typeOf<String>()).getOrNull() as? String).orEmpty(),
            serviceStopAboutUrl = (remoteConfigRepository.getConfigValue("app_service_stop_about_url", typeOf<String>()).getOrNull() as? String).orEmpty(),
            dmnSupportUrl = (remoteConfigRepository.getConfigValue("dmn_support_url", typeOf<String>()).getOrNull() as? String).orEmpty(),
            userGuideUrl = (remoteConfigRepository.getConfigValue("app_userguide_url", typeOf<String>()).getOrNull() as? String).orEmpty(),
        )
    }
}
