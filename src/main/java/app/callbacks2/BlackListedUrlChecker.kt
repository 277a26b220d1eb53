package app.callbacks2

import remoteconfig.RemoteConfigRepository
import ru.getConfigValue

/**
 * Checks if a `url` is blacklisted in the remote config.
 *
 * This will return false if dmn_black_list does not exist in remote config
 * or if url is not found in it.
 */
class BlackListedUrlChecker(
    private val remoteConfigRepository: RemoteConfigRepository,
) {

    fun isUrlBlackListed(url: String): Boolean {
        val key = "dmn_black_list"
        val blacklist = remoteConfigRepository.getConfigValue<List<String>>(
            key = key
        ).fold(
            onSuccess = { it },
            onFailure = { null }
        )
        if (blacklist != null) for (i in blacklist) {
            // Each entry becomes an anchored pattern where every character but * matches
            // literally and * matches any run. So "*.example.com" matches "a.example.com" but not "example.com".
            if (Regex("^${i.split("*").joinToString(".*") { Regex.escape(it) }}$").containsMatchIn(url)) {
                return true
            }
        }
        return false
    }
}
