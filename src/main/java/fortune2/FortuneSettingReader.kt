package fortune2

import app.continuation.FortuneCookieSync

/**
 * Holds the FortuneCookieSync privately and declares no members of its own.
 */
class FortuneSettingReader(private val fortuneSettingRepository: FortuneCookieSync)
