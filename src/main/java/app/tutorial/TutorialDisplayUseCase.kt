/*
 * Decides whether the tutorial font size alert should show by checking, in order, the stored
 * tutorial flags, the remote font size config, the stored viewed flag and the tutorial launch
 * count. Each check can end early with false, and only the final launch count check can return
 * true.
 */
package app.tutorial

import app.preferences.DaysSinceTimestampProvider
import app.preferences.OfflineStore
import app.preferences.ReadHistoryStore
import app.remoteconfig.RemoteConfigRepository
import kotlin.reflect.typeOf
import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingConditionsInfo
import kotlinx.coroutines.flow.first
import logging.LogHolder

/**
 * チュートリアル表示判定UseCase
 *
 * 責務：
 * - フォントサイズ選択肢とチュートリアル起動回数の両方が満たされているかを判定
 * - 各条件を確認し、すべての条件が true の場合のみ表示すべきと判定
 */
class TutorialDisplayUseCase(
    private val tutorialFontSizeRepository: OfflineStore,
    private val nurturingFontSizeRepository: DaysSinceTimestampProvider,
    private val tutorialLaunchCountRepository: ReadHistoryStore,
    private val remoteConfigRepository: RemoteConfigRepository,
) {

    /**
     * チュートリアル機能を表示すべきかを判定
     *
     */
    suspend operator fun invoke(): Boolean {
        val isFontSizeViewed = tutorialFontSizeRepository.getTutorialFontSizeViewedFlow().first()
        val isTutorialDoStatus = tutorialFontSizeRepository.getTutorialDoStatusFlow().first()

        // チュートリアル起動済みなら表示しない
        if (isFontSizeViewed && isTutorialDoStatus){
            // The checks stop here only when both the font size viewed flag and the tutorial
            // status flag are set. Either flag alone lets the checks continue.
            LogHolder.logger.debug()
            return false
        }

        // まずリモートコンフィグの条件をチェック
        val remoteConfigInfoValue = remoteConfigRepository.getConfigValue("nurturing_view_list", typeOf<NurturingConditionsInfo>()).getOrNull() as? NurturingConditionsInfo
         val nurtureRemoteConfig = if (remoteConfigInfoValue != null) {
             remoteConfigInfoValue
         } else {
             NurturingConditionsInfo.createDefault()
         }
        val fontSizeConfig = nurtureRemoteConfig.fontSize

        // リモートコンフィグでView条件がfalseの場合はアラートを表示しない
        if (!fontSizeConfig.view || fontSizeConfig.firstViewCount == 0) {
            // A firstViewCount of 0 is treated the same as view being false.
            LogHolder.logger.debug()
            return false
        }

        // Any earlier font size view recorded in this store ends the check.
        val neverViewed = !nurturingFontSizeRepository.getFontSizeViewedFlow().first()
        if (!neverViewed){
            LogHolder.logger.debug()
            return false
        }else{
            LogHolder.logger.debug()
        }

        val launchCount = tutorialLaunchCountRepository.getTutorialLaunchCountFlow().first()

        // With firstViewCount set to 3, a launch count of 3 or more returns true and a count of 2
        // returns false.
        if (launchCount >= fontSizeConfig.firstViewCount){
            return true
        }

        LogHolder.logger.debug()
        return false
    }
}
