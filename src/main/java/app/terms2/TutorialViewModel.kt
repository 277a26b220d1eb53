/*
 * Holds the use cases for accepting terms and preparing the tutorial. updateAcceptTermsVersion
 * calls checkUpdateStatus on the caller's context. prepareTutorial and saveTerms switch to
 * Dispatchers.IO and run TutorialSetupCoroutine with mode 0 and mode 1.
 */
package app.terms2

import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeIntroduction
import app.analytics.ScreenTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import app.settings4.LocationToggleSetter
import app.startup.LaunchStateUseCase
import app.startup.UpdateCheckUseCase
import app.tutorial.TutorialTabOrderSaveUseCase
import app.tutorial.DAccountLoginDialogSaveUseCase
import app.tutorial.TutorialFontSizeSaveUseCase
import app.tutorial.TutorialLoginPromotionSaveUseCase
import app.tutorial.TutorialLotterySaveUseCase
import androidx.lifecycle.ViewModel

/**
 * 規約同意とチュートリアル設定を扱うViewModel
 */
class TutorialViewModel(
    val updateAcceptTermsVersionUseCase: UpdateCheckUseCase,
    val errorDialogHandler: ScreenTracker,
    val setTutorialTabOrderUseCase: TutorialTabOrderSaveUseCase,
    val setTutorialFontSizeUseCase: TutorialFontSizeSaveUseCase,
    val setTutorialLoginPromotionUseCase: TutorialLoginPromotionSaveUseCase,
    val setTutorialLotteryUseCase: TutorialLotterySaveUseCase,
    val setPushUrgentEnabledUseCase: LocationToggleSetter,
    val setInAppMessageTabMoveShownUseCase: LaunchStateUseCase,
    val setDAccountLoginDialogShownUseCase: DAccountLoginDialogSaveUseCase
) : ViewModel() {

    // アプリケーション全体で使用されるスコープ
    val globalScope = GlobalScope

    /**
     * 規約バージョンを更新
     */
    suspend fun updateAcceptTermsVersion(): Result<Any?> {
        val result = updateAcceptTermsVersionUseCase.checkUpdateStatus()
        // On failure the error dialog is shown for StartFirstTimeIntroduction with null as the
        // second argument, and the same failed Result is still returned for the caller to handle.
        if (result.isFailure) {
            // エラー処理
            errorDialogHandler.showErrorDialog(StartFirstTimeIntroduction.instance, null)
        }
        return result
    }

    suspend fun prepareTutorial(): Result<Any?> {
        // The unchecked cast relies on loadLaunchState() returning a Result, whose value passes
        // through unchanged.
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, TutorialSetupCoroutine(0, this)) as Result<Any?>
    }

    /**
     * 規約同意時の設定: 位置情報をオンにし、チュートリアルの表示済みフラグ5つを未表示に戻す
     */
    suspend fun saveTerms() {
        // The Unit that mode 1 returns is dropped.
        withContext(Dispatchers.IO, TutorialSetupCoroutine(1, this))
    }
}
