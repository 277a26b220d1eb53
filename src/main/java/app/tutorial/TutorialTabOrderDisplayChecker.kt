package app.tutorial

import app.preferences.ThemeStore
import app.remoteconfig.RemoteConfigRepository
import kotlin.reflect.typeOf
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import logging.LogHolder
import kotlinx.coroutines.flow.first

/**
 * Tab order tutorial display condition judgment class
 * 
 * Checks the tab order tutorial display conditions:
 * - App launch count judgment (Remote Config tabsort.count)
 * - Display done flag judgment
 * 
 */
class TutorialTabOrderDisplayChecker(
    private val tutorialLaunchCountUseCase: GetTutorialLaunchCountUseCase,
    private val tutorialTabOrderRepository: ThemeStore,
    private val remoteConfigRepository: RemoteConfigRepository
) : ActionMarker {
    
    /**
     * Tab order tutorial integrated condition check
     * 
     * Condition combination: Display done flag AND Remote Config conditions
     * Display condition: Launch count >= tabsort.count
     * Display done flag: displayDone (prevents display once displayed)
     * 
     * @return true if tutorial should be displayed
     */
    suspend fun shouldShowTabOrderTutorial(): Boolean {
        // 1. Display done flag judgment
        val displayDone = tutorialTabOrderRepository.getDisplayDone().first()
        
        // 2. Remote Config conditions judgment (tabsort.view, tabsort.count)
        val tutorialConditionsInfo = remoteConfigRepository
            .getConfigValue("tutorial_view_list", typeOf<TutorialConditionsInfo>())
            .getOrNull() as? TutorialConditionsInfo
            ?: TutorialConditionsInfo.createDefault()
        
        // Config that is unreadable or of the wrong type falls back to createDefault(), so tabsort
        // is never null here.
        val view = tutorialConditionsInfo.tabsort.view
        val count = tutorialConditionsInfo.tabsort.count
        
        // 3. Integrated judgment
        LogHolder.logger.logError("[DIAG] shouldShowTab displayDone=$displayDone view=$view count=$count")
        
        // The same rule as the lottery check: a null or zero tabsort.count keeps the tutorial
        // hidden. Count 2 needs a stored launch count of at least 2. The launch count is read only
        // when the earlier checks pass.
        val result = !displayDone && // Display done flag is false
               view && 
               count != null &&
               count != 0 &&
               tutorialLaunchCountUseCase().toInt() >= count
               
        // Logs the outcome together with the inputs logged above.
        LogHolder.logger.logError("[DIAG] shouldShowTab result=$result")
        return result
    }
}
