package app.tutorial

import app.preferences.UserPreferenceStore
import flow.continuation.ThemeSettingsManager
import app.remoteconfig.RemoteConfigRepository
import account.AccountStatusReader
import logging.LogHolder
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import kotlinx.coroutines.flow.first

/**
 * Login promotion tutorial condition check UseCase
 * 
 * Display conditions (all conditions AND):
 * 1. Login status judgment: the account is not logged in
 * 2. Display done flag judgment: not yet displayed
 * 3. Setting flag judgment: the setting flag is true
 * 4. Remote Config conditions judgment: login.view is true and title and text are not empty
 */
class LoginPromotionTutorialChecker(
    private val streamDaccountLoggedInUseCase: AccountStatusReader,
    private val tutorialLoginPromotionRepository: UserPreferenceStore,
    private val settingRepository: ThemeSettingsManager,
    private val remoteConfigRepository: RemoteConfigRepository
) : EventMarker {
    
    /**
     * Login promotion tutorial display condition check
     * AND condition check with conditions 1-4 above
     * 
     * @return true if tutorial should be displayed
     */
    suspend fun shouldShowLoginPromotionTutorial(): Boolean {
        // 1. Login status judgment
        val isDaccountLoggedIn = streamDaccountLoggedInUseCase.getStatus().first()
        
        // 2. Display done flag judgment
        val displayDone = tutorialLoginPromotionRepository.getDisplayDone().first()
        
        // 3. Setting flag judgment
        val floatingBanner = settingRepository.getFloatingBanner().flow.first()
        
        // 4. Remote Config conditions judgment
        val tutorialConditionsInfo = remoteConfigRepository
            .getConfigValue("tutorial_view_list", TutorialConditionsInfo::class)
            .getOrNull() as? TutorialConditionsInfo
            ?: TutorialConditionsInfo.createDefault()
        
        // login comes from createDefault() when tutorial_view_list cannot be read as
        // TutorialConditionsInfo.
        val appInfo = tutorialConditionsInfo.login
        
        // title & text not empty
        val hasContent = !appInfo.title.isNullOrEmpty() && !appInfo.text.isNullOrEmpty()
        
        LogHolder.logger.logError()
        
        // The login status, both flags and remote config are all read before this check, even when
        // an earlier condition would already fail. A null or empty title or text hides the
        // tutorial even when login.view is true.
        return !isDaccountLoggedIn &&
               !displayDone &&
               floatingBanner &&
               appInfo.view &&
               hasContent
    }
}
