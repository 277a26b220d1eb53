/*
 * Reads ad_loading_start_row from remote config, giving null when the lookup fails or yields no
 * Int.
 */
package app.advert

import ru.RemoteConfigRepository
import kotlin.reflect.typeOf

class AdLoadingStartRowProvider(
    val remoteConfigRepository: RemoteConfigRepository,
) {
    /**
     * A missing key, a failed lookup and a non-Int value all give null.
     */
    fun getAdLoadingStartRow(): Int? =
        remoteConfigRepository.getConfigValue("ad_loading_start_row", typeOf<Int>()).getOrNull() as? Int
}
