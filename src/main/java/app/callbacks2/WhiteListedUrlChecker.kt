/*
 * Reports whether a URL fully matches any wildcard pattern in the dmn_webview_scheme_white_list
 * config; a failed read or an empty list gives false.
 */
package app.callbacks2

import remoteconfig.RemoteConfigRepository
import ru.getConfigValue

class WhiteListedUrlChecker(
  private val remoteConfigRepository: RemoteConfigRepository,
) {
  fun isUrlWhiteListed(url: String): Boolean {
    val key = "dmn_webview_scheme_white_list"
    val whitelist = remoteConfigRepository.getConfigValue<List<String>>(
      key = key
    ).fold(
      onSuccess = { it },
      onFailure = { null }
    )
    if (whitelist != null) for (i in whitelist) {
      if (Regex("^${i.split("*").joinToString(".*") { Regex.escape(it) }}$").containsMatchIn(url)) {
        return true
      }
    }
    return false
  }
}
