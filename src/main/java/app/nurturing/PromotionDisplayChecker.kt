/*
 * Decides whether the keyword-add promotion should be shown now, returning its keyword categories
 * or null. The first-entered flag, the remote config, the launch count and the last display time
 * are checked in that order, each read as the first value of its flow. The interval check compares
 * against the timestamp stored through saveLastDisplayTime.
 */
package app.nurturing

import app.datastore.KeywordAddPromotionStore
import logging.LogHolder
import app.preferences.ReadHistoryStore
import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordCategories
import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingKeywordsInfo
import kotlinx.coroutines.flow.first
import kotlin.reflect.typeOf

class PromotionDisplayChecker(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val keywordAddPromotionRepository: KeywordAddPromotionStore,
    private val tutorialLaunchCountRepository: ReadHistoryStore
) : PromotionCondition {

    override suspend fun getLastDisplayTime(): KeywordCategories? {
        // Once the first-entered flag is true, nothing is shown, whatever the config says.
        val isFirstEntered = keywordAddPromotionRepository.isFirstEntered.first()
        if (isFirstEntered) {
            return null
        }

        // リモートコンフィグから表示条件を取得
        val config = remoteConfigRepository.getConfigValue(
            "keyword_add_promotion",
            typeOf<NurturingKeywordsInfo>()
        ).getOrNull() as? NurturingKeywordsInfo
            ?: NurturingKeywordsInfo()

        // viewがtrueの場合のみ表示
        if (!config.view) {
            return null
        }

        // 起動回数が表示開始回数に達しているか確認
        val launchCount = tutorialLaunchCountRepository.getTutorialLaunchCountFlow().first()
        val firstViewCount = config.firstViewCount
        // A missing or zero start count turns the promotion off. With firstViewCount 3, launch
        // counts 0 to 2 return null.
        if (firstViewCount == null || firstViewCount == 0 || launchCount < firstViewCount) {
            return null
        }

        try {
            val lastDisplayLong = keywordAddPromotionRepository.lastDisplayTime.first()

            // 最後の表示時刻を判定
            if (lastDisplayLong == -1L) {
                // 初回表示
                return config.keyword
            }

            // 間隔日数が設定されている場合は、最後の表示時刻から一定期間後に再表示
            val intervalDays = config.usuallyIntervalDays
            // A null or zero interval means the promotion is shown only once. After the first
            // display, every later call returns null.
            if (intervalDays != null && intervalDays != 0) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastDisplayLong
                // For example, 7 days gives 7×86,400,000 = 604,800,000 ms. The 1000L makes the
                // final product a Long.
                val intervalMillis = intervalDays * 24 * 60 * 60 * 1000L // 日数をミリ秒に変換

                if (timeDiff >= intervalMillis) {
                    return config.keyword
                }
            }

            // 条件に合致しない場合は表示しない
            return null
        } catch (e: Exception) {
            // Any failure while reading the stored time is logged and treated as do-not-show.
            LogHolder.logger.logDebug("Failed to get last display time", e)
            return null
        }
    }
}
