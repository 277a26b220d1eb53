/*
 * Decides whether the login tutorial popup should show. It first reads the launch count, the login
 * state, the remote login settings and a stored popup-shown flag. It returns false if the popup
 * was already shown or the settings disable it. It returns true only when the count is reached,
 * the user is logged out, and both title and text are present.
 */
package app.tutorial

import app.preferences.UserPreferenceStore
import app.remoteconfig.RemoteConfigRepository
import ru.getConfigValue
import account.AccountStatusReader
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import kotlinx.coroutines.flow.first
import logging.LogHolder

/**
 * アラート表示ポリシー実装クラス
 *
 * 責務：
 * - Dアカウント連携済みか
 * - Dアカウント連携設定 view
 * - チュートリアル起動回数が Dアカウント連携設定 count 以上か
 * - タイトルが未設定の場合、表示しない
 * - テキストが未設定の場合、表示しない
 */
class TutorialVisibilityPolicyImpl(
    private val getTutorialLaunchCountUseCase: GetTutorialLaunchCountUseCase,
    private val streamDaccountLoggedInUseCase: AccountStatusReader,
    private val tutorialLoginPromotionRepository: UserPreferenceStore,
    private val remoteConfigRepository: RemoteConfigRepository,
) : TutorialVisibilityPolicy {
    override suspend fun shouldShowLoginTutorial(): Boolean {

        // チュートリアル起動回数
        val isTutorialLaunchCount = getTutorialLaunchCountUseCase().toInt()
        // Dアカウント連携済みか
        val dAccountLoginInfoFlow = streamDaccountLoggedInUseCase()
        // Only the first value that the login flow emits is used.
        val isLogin = dAccountLoginInfoFlow.first()

        // A failed or missing config read falls back to the default conditions.
        val nurturingRemoteConfigObject = remoteConfigRepository.getConfigValue<TutorialConditionsInfo>("tutorial_view_list").getOrNull()
        val nurturingRemoteConfig = if (nurturingRemoteConfigObject != null) {
            nurturingRemoteConfigObject
        } else {
            TutorialConditionsInfo.createDefault()
        }
        val isLoginTutorialView = nurturingRemoteConfig.login
        val isLoginTutorialCount = isLoginTutorialView.count
        // テキストが未設定の場合、表示しない
        val isLoginTutorialTextCheck = !isLoginTutorialView.title.isNullOrEmpty() && !isLoginTutorialView.text.isNullOrEmpty()

        // The popup-shown flag is checked before the remote settings, so it blocks display
        // whatever the config says.
        val isPopUpDoStatus = tutorialLoginPromotionRepository.getIsLoginPromotionPopupFlow().first()
        LogHolder.logger.debug()
        if (isPopUpDoStatus) {
            // ポップアップが表示済みの場合は表示しない
            LogHolder.logger.debug()
            return false
        }

        // A null or zero count disables display, just as view being false does.
        if (!isLoginTutorialView.view ||
            isLoginTutorialCount == null ||
            isLoginTutorialCount == 0
        ) {
            // リモートコンフィグでView条件がfalseの場合はアラートを表示しない
            LogHolder.logger.debug()
            return false
        }

        // ↑のチェックを満たした場合に表示判定を行う
        val isDisplay = (isTutorialLaunchCount >= isLoginTutorialCount && !isLogin && isLoginTutorialTextCheck)

        // With a count of 5, a launch count of 5 returns true when the user is logged out and
        // title and text are set. It returns false when the user is logged in.
        if (isDisplay) {
            LogHolder.logger.debug()
            return true
        }

        // 表示条件を満たさない場合
        LogHolder.logger.debug()
        return false
    }
}
