package fortune2

import app.continuation.FortuneCookieSync

/**
 * Exposes the FortuneCookieSync publicly and declares no members of its own.
 */
class FortuneSettingWriter(val fortuneSettingRepository: FortuneCookieSync)
