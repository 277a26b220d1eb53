package app.tutorial

import app.preferences.SyncStateStore
import flow.continuation.ThemeSettingsManager
import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import kotlinx.coroutines.flow.first

/**
 * Lottery tutorial setting condition check UseCase
 * 
 * Judgment conditions:
 * 1. Display done flag judgment: the lottery tutorial is not displayed yet
 * 2. Setting judgment: the setting flag is ON
 * 3. Remote Config lottery.view judgment: lottery tutorial display flag is true
 */
class LotteryTutorialSettingChecker(
    private val tutorialLotteryRepository: SyncStateStore,
    private val settingRepository: ThemeSettingsManager,
    private val remoteConfigRepository: RemoteConfigRepository
) : AuthResultIntent {
    
    /**
     * Lottery tutorial setting condition check
     * 
     * @return true when all setting conditions are met
     */
    suspend fun shouldShowLotteryTutorialWithSetting(): Boolean {
        // 1. Display done flag judgment
        val isDisplayDone = tutorialLotteryRepository.getDisplayDone().first()
        
        // 2. Setting value
        val floatingBanner = settingRepository.getFloatingBanner().flow.first()
        
        // 3. Remote Config conditions judgment - lottery tutorial display flag is true
        val tutorialConditionsInfo = remoteConfigRepository
            .getConfigValue("tutorial_view_list", TutorialConditionsInfo::class)
            .getOrNull() as? TutorialConditionsInfo
            ?: TutorialConditionsInfo.createDefault()
        
        // This check skips lottery.count and the launch count, which LotteryTutorialDisplayChecker
        // uses, and requires the floating banner setting instead. Unreadable config falls back to
        // createDefault().
        return !isDisplayDone &&
               floatingBanner &&
               tutorialConditionsInfo.lottery.view // lottery tutorial display flag is true
    }
}
