/*
 * Builds UrlAllowedUseCase from a whitelist checker and a blacklist checker, both reading
 * remote-config defaults through one RemoteConfigRepository. The tests expect a URL to pass when a
 * whitelist wildcard pattern matches and no blacklist pattern does, and every URL to be refused
 * when the whitelist key is absent.
 */
package app.callbacks2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import rr.RemoteConfigRepository

class UrlAllowedUseCaseTest {

    /**
     * values become the remote-config defaults; any key left out is absent for both checkers.
     */
    private fun useCase(values: Map<String, Any>): UrlAllowedUseCase {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(values)
        val repository = RemoteConfigRepository(remoteConfig, Json { ignoreUnknownKeys = true })
        return UrlAllowedUseCase(WhiteListedUrlChecker(repository), BlackListedUrlChecker(repository))
    }

    @Test
    fun wildcardWhitelistWithBlacklistVeto() {
        val allowed = useCase(mapOf(
            "dmn_webview_scheme_white_list" to """["https://*.example.com/*"]""",
            "dmn_black_list" to """["https://bad.example.com/*"]""",
        ))
        // The * wildcards cover both the subdomain and the path.
        assertTrue(allowed.isUrlAllowed("https://news.example.com/a"))
        assertFalse(allowed.isUrlAllowed("https://bad.example.com/a"))
        // The dot is literal: "exampleXcom" does not match ".example.com".
        assertFalse(allowed.isUrlAllowed("https://news.exampleXcom/a"))
    }

    @Test
    fun missingWhitelistRefusesEveryUrl() {
        // With no whitelist key at all, even a URL the other test accepts is refused.
        assertFalse(useCase(emptyMap()).isUrlAllowed("https://news.example.com/a"))
    }
}
