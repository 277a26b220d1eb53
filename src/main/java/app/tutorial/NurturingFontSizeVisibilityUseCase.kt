/*
 * Decides whether the font size choice should show again. It combines the remote config font size
 * settings with the stored second-viewed flag and the days elapsed since the stored timestamp.
 */
package app.tutorial

import app.preferences.DaysSinceTimestampProvider
import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingConditionsInfo
import kotlinx.coroutines.flow.first
import kotlin.reflect.typeOf

/**
 * 育成フォントサイズ選択肢表示判定UseCase
 *
 * 責務：
 * - フォントサイズ選択肢の表示可否を判定
 * - リモートコンフィグとPreferencesRepositoryのデータを組み合わせて判定
 */
class NurturingFontSizeVisibilityUseCase(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val nurturingFontSizeRepository: DaysSinceTimestampProvider,
) {

    /**
     * フォントサイズ選択肢を表示すべきかを判定
     */
    suspend operator fun invoke(): Boolean {
        // Falls back to the default conditions when the config read fails or returns another type.
        val nurtureRemoteConfig = remoteConfigRepository.getConfigValue("nurturing_view_list", typeOf<NurturingConditionsInfo>()).getOrNull() as? NurturingConditionsInfo
            ?: NurturingConditionsInfo.createDefault()

        val fontSizeConfig = nurtureRemoteConfig.fontSize

        // A secondViewElapsedDays of 0 turns off the repeat display, just as view being false
        // does.
        if (!fontSizeConfig.view || fontSizeConfig.secondViewElapsedDays == 0) return false

        val secondViewElapsedDays = fontSizeConfig.secondViewElapsedDays
        val isSecondViewed = nurturingFontSizeRepository.getFontSizeSecondViewedFlow().first()
        // 前回表示からの経過日数を取得
        val elapsedDays = nurturingFontSizeRepository.getDaysSinceTimestamp()
        // With secondViewElapsedDays set to 3, an elapsed value of 2 returns false and 3 returns
        // true, unless the second view is already recorded.
        if (  (elapsedDays < secondViewElapsedDays) || isSecondViewed  ) {
            return false
        }

        return true
    }
}
