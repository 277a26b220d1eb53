package app.tutorial

import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import ru.getConfigValue

/**
 * Reads the login promotion tutorial's texts from remote config.
 */
class TutorialRemoteConfigRepositoryImpl(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    /** tutorial_view_list's login title and text; a missing or unreadable value falls back to the defaults. */
    fun loginText(): Pair<String?, String?> {
        val info = remoteConfigRepository.getConfigValue<TutorialConditionsInfo>("tutorial_view_list").getOrNull()
            ?: TutorialConditionsInfo.createDefault()
        return info.login.title to info.login.text
    }
}
