package fortune2

import app.continuation.FortuneCookieSync

/**
 * Exposes the FortuneCookieSync as a public property; requestPublishTokenAuth copies the horoscope
 * sign the web fortune page left in its cookies into the app's store.
 */
class FortuneSettingProvider(val fortuneSettingRepository: FortuneCookieSync) {
    suspend fun requestPublishTokenAuth() = fortuneSettingRepository.syncCookies()
}
