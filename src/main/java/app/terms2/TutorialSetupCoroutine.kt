/*
 * Performs the IO work for TutorialViewModel, with the branch picked by mode.
 */
package app.terms2

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * TutorialViewModel のバックグラウンド処理
 */
class TutorialSetupCoroutine(
    private val mode: Int,
    private val owner: TutorialViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        // Mode 0 returns the value of loadLaunchState(); any other mode turns location on, saves
        // false for five shown flags and returns Unit.
        if (mode == 0) {
            return owner.setInAppMessageTabMoveShownUseCase.loadLaunchState()
        } else {
            // The calls run one after another in this order, and a throw stops the rest.
            owner.setPushUrgentEnabledUseCase.setLocationEnabled(true)
            owner.setDAccountLoginDialogShownUseCase.saveDialogShown(false)
            owner.setTutorialTabOrderUseCase.saveTabOrderShown(false)
            owner.setTutorialFontSizeUseCase.saveFontSizeTutorialShown(false)
            owner.setTutorialLoginPromotionUseCase.saveLoginPromotionShown(false)
            owner.setTutorialLotteryUseCase.saveLotteryShown(false)
            return Unit
        }
    }
}
