package app.tutorial

import app.preferences.SyncStateStore
import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import kotlinx.coroutines.flow.first
import kotlin.reflect.typeOf

/**
 * Lottery tutorial display condition judgment class
 * 
 * Checks the lottery tutorial display conditions:
 * - App launch count judgment (Remote Config lottery.count)
 * - Display done flag judgment
 */
class LotteryTutorialDisplayChecker(
    private val tutorialLaunchCountUseCase: GetTutorialLaunchCountUseCase,
    private val tutorialLotteryRepository: SyncStateStore,
    private val remoteConfigRepository: RemoteConfigRepository
) : StateMarker {
    
    /**
     * Lottery tutorial integrated condition check
     * 
     * Condition combination: Display done flag AND Remote Config conditions
     * Display condition: Launch count >= lottery.count
     * Display done flag: displayDone (prevents display once displayed)
     * 
     * @return true if tutorial should be displayed
     */
    suspend fun shouldShowLotteryTutorial(): Boolean {
        // 1. Display done flag judgment
        val displayDone = tutorialLotteryRepository.getDisplayDone().first()
        
        // 2. Remote Config conditions judgment (lottery.view, lottery.count)
        val tutorialConditionsInfo = remoteConfigRepository
            .getConfigValue("tutorial_view_list", typeOf<TutorialConditionsInfo>())
            .getOrNull() as? TutorialConditionsInfo
            ?: TutorialConditionsInfo.createDefault()
        
        // A missing tutorial_view_list, or one that is not a TutorialConditionsInfo, falls back to
        // createDefault(), so view and count always come from some value.
        val view = tutorialConditionsInfo.lottery.view
        // A null or zero count keeps the tutorial hidden whatever the launch count is. Otherwise,
        // count 3 needs a stored launch count of at least 3. The launch count is read only when
        // the earlier checks pass.
        val count = tutorialConditionsInfo.lottery.count
        
        // 3. Integrated judgment
        return !displayDone && // Display done flag is false
               view && 
               count != null &&
               count != 0 &&
               tutorialLaunchCountUseCase().toInt() >= count
    }
}
