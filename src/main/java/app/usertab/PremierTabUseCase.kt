/*
 * Reads a URL from remote config and loads special tabs from it, catching exceptions from both
 * steps into a Result.
 */
package app.usertab

import app.continuations.NetworkClients
import app.remoteconfig.RemoteConfigRepository
import kotlin.reflect.typeOf

class PremierTabUseCase(
    private val specialTabRepository: NetworkClients,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    suspend fun loadPremierTabs() = runCatching {
        // A failed, missing or non-String config value falls back to an empty string.
        val onlineUrl = remoteConfigRepository.getConfigValue(
            "premier_12_json_url",
            typeOf<String>(),
        ).getOrNull() as? String ?: ""
        specialTabRepository.getSpecialTabs(onlineUrl)
    }
}
