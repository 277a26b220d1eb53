package app.callbacks2

import app.tabs2.SpecialTabSettings
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SpecialTabShortcutList
import remoteconfig.RemoteConfigRepository
import kotlin.reflect.typeOf

/**
 * Remote Config Holder Class
 * to hold the Remote Config repository
 */
class RemoteConfigHolderSeven(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    /**
     * The special tab's shortcut area (R8 inlined this into the timeline's ShortcutDataProvider kind 1): failed or
     * mistyped config values fall back to empty defaults; only the list's container type is checked.
     */
    operator fun invoke(): SpecialTabSettings {
        val moreButtonLink = remoteConfigRepository.getConfigValue("premier_12_more_button_link", typeOf<String>()).getOrNull() as? String ?: ""
        val shortcuts = remoteConfigRepository.getConfigValue("premier_12_shortcut_list", typeOf<List<SpecialTabShortcutList>>()).getOrNull() as? List<*> ?: emptyList<Any?>()
        return SpecialTabSettings(moreButtonLink, shortcuts)
    }
}
