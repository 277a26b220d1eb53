package app.callbacks2

/**
 * A simple aggregator use case for URL checks.
 *
 * Firstly it checks if `url` is whitelisted.
 * Secondly it checks if `url` is not blacklisted.
 *
 * The result is true only if the url is whitelisted and not blacklisted.
 */
class UrlAllowedUseCase(
    private val isUrlWhiteListedUseCase: WhiteListedUrlChecker,
    private val isUrlBlackListedUseCase: BlackListedUrlChecker,
) {

    fun isUrlAllowed(url: String): Boolean {
        val isWhiteListed = isUrlWhiteListedUseCase.isUrlWhiteListed(url)
        // Both checks always run. The blacklist can only veto, so a url missing from the whitelist
        // is refused either way.
        val isBlackListed = isUrlBlackListedUseCase.isUrlBlackListed(url)
        return isWhiteListed && !isBlackListed
    }
}
