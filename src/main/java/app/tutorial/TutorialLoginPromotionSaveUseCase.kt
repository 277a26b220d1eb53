/*
 * Forwards the login-promotion shown flag to the store, which saves it through
 * saveTopRecommendLoginPromotion.
 */
package app.tutorial

import app.preferences.UserPreferenceStore

class TutorialLoginPromotionSaveUseCase(
    private val tutorialLoginPromotionRepository: UserPreferenceStore,
) {

    suspend fun saveLoginPromotionShown(bool: Boolean) {
        tutorialLoginPromotionRepository.saveTopRecommendLoginPromotion(bool)
    }
}
