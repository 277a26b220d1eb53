/*
 * The execute method of each use case takes the first display-done value from its store and
 * negates it, so true means the tutorial should be shown.
 */
package usecase

import app.preferences.SyncStateStore
import app.preferences.UserPreferenceStore
import kotlinx.coroutines.flow.first

/**
 * ログイン案内プッシュ: ログイン案内チュートリアルがまだ表示されていなければ表示する
 */
class ShouldShowPushLoginTutorialUseCase(
    private val tutorialLoginPromotionRepository: UserPreferenceStore,
) {
    suspend fun execute(): Boolean = !tutorialLoginPromotionRepository.getDisplayDone().first()

    /**
     * Writes true through a save method that is separate from the display-done read.
     */
    suspend fun markAsComplete() {
        tutorialLoginPromotionRepository.saveTopRecommendLoginPromotion(true)
    }
}

/**
 * ガチャ案内プッシュ: ガチャチュートリアルがまだ表示されていなければ表示する
 */
class ShouldShowPushLotteryTutorialUseCase(
    private val tutorialLotteryRepository: SyncStateStore,
) {
    /**
     * Suspends until the store's flow emits once.
     */
    suspend fun execute(): Boolean = !tutorialLotteryRepository.getDisplayDone().first()

    suspend fun markAsComplete() {
        tutorialLotteryRepository.saveCheckXToken(true)
    }
}
