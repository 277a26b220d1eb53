package fortune2

import app.continuation.FortuneCookieSync

/**
 * Exposes the FortuneCookieSync as a public property and declares no other members.
 */
class FortuneSettingProvider(val fortuneSettingRepository: FortuneCookieSync)
