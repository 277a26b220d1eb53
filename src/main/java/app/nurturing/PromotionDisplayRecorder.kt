/*
 * Stamps the current wall-clock time in the keyword promotion store as the promotion's last
 * display time.
 */
package app.nurturing

import app.datastore.KeywordAddPromotionStore

class PromotionDisplayRecorder(
    private val keywordAddPromotionRepository: KeywordAddPromotionStore
) {

    suspend fun recordDisplayTime() {
        // 現在時刻を表示時刻として記録
        val currentTime = System.currentTimeMillis()
        keywordAddPromotionRepository.saveLastDisplayTime(currentTime)
    }
}
