/*
 * Aligns the font-size tutorial state at launch, with no gate on the launch condition. It reads
 * the current shown flag once from its flow and copies a true value into the save use case. It
 * then always asks the reset use case to act if needed, so that step runs whether or not the flag
 * was set.
 */
package app.dialog.condition

import app.coroutine2.SuspendLambdaDispatcher
import app.tutorial.NurturingFontSizeReset
import app.tutorial.TutorialFontSizeSaveUseCase
import app.tutorial.TutorialFontSizeUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * フォントサイズ調整チュートリアルフラグの設定
 */
class FontSizeTutorialTask @Inject constructor(
    private val getTutorialFontSizeShownFlagUseCase: TutorialFontSizeUseCase,
    private val setTutorialFontSizeUseCase: TutorialFontSizeSaveUseCase,
    private val markNurturingFontSizeCompleteIfNeededUseCase: NurturingFontSizeReset
) : BaseWorker() {

    override fun getWorkerClass(): Class<*>? = null

    override suspend fun checkConditions(condition: app.launch.LaunchProcessCondition, workerInfos: List<BaseWorker>): Boolean {
        // フォントサイズチュートリアルはいつでも実行可能
        return true
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        // タブエリアタイプのフォントサイズチュートリアル表示済みフラグが立っているかチェックする
        val isTutorialShown = getTutorialFontSizeShownFlagUseCase.tutorialFontSizeSaveFlagSelect.first()
        // タブエリアタイプのフォントサイズチュートリアルの表示済みフラグが立っている場合
        if (isTutorialShown) {
            // フォントサイズのチュートリアル表示済みフラグを設定する
            setTutorialFontSizeUseCase.saveFontSizeTutorialShown(true)
        }

        // 必要に応じてフォントサイズ育成を完了としてマークする
        markNurturingFontSizeCompleteIfNeededUseCase.resetNurturingFontSizeIfNeeded()
        // Always reports success; a false flag only skips the save.
        return true
    }
}
