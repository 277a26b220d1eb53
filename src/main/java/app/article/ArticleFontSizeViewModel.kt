/*
 * Holds the font-size use cases, a dispatcher, and the state behind the article screen's font-size
 * tutorial and nurturing balloon. ArticleFontSizeContinuation runs the use cases and writes the
 * mutable flows. Read-only StateFlow views expose that state to observers, and every flow starts
 * as false.
 */
package app.article

import app.fontsize.GetFontSizeUseCase
import app.fontsize.SetFontSizeUseCase
import app.tutorial.FontSizeTutorialUseCase
import app.tutorial.NurturingFontSizeUseCase
import app.tutorial.NurturingFontSizeVisibilityUseCase
import app.tutorial.TutorialDisplayUseCase
import app.tutorial.TutorialFontSizeSaveUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ArticleFontSizeViewModel(
    val getArticleFontSizeUseCase: GetFontSizeUseCase,
    val setArticleFontSizeUseCase: SetFontSizeUseCase,
    val shouldDisplayTutorialFontSizeUseCase: TutorialDisplayUseCase,
    val setTutorialFontSizeUseCase: TutorialFontSizeSaveUseCase,
    val markTutorialFontSizeShowFlagUseCase: FontSizeTutorialUseCase,
    val shouldDisplayNurturingFontSizeBalloonUseCase: NurturingFontSizeVisibilityUseCase,
    val markNurturingFontSizeBalloonFlagUseCase: NurturingFontSizeUseCase,
    val dispatcher: CoroutineDispatcher,
) {
    val _tutorialFontSizeState = MutableStateFlow(false)
    val tutorialFontSizeFlow = _tutorialFontSizeState.asStateFlow()

    val _nurturingBalloonState = MutableStateFlow(false)
    val nurturingBalloonFlow = _nurturingBalloonState.asStateFlow()

    val _fontSizeFlagState = MutableStateFlow(false)
    val fontSizeFlagFlow = _fontSizeFlagState.asStateFlow()
    val _pendingSettingsState = MutableStateFlow(false)

    /**
     * Copies the shared counter once at construction; afterwards both rise together. For example,
     * a shared count of 2 gives showCount 2. One show here makes both 3. A show by another
     * instance then makes the shared count 4 while this stays 3.
     */
    var showCount = _fontSizeBalloonShowCount

    companion object {
        // フォントサイズチュートリアルの表示回数（全インスタンス共通）
        @JvmField
        var _fontSizeBalloonShowCount = 0
    }
}
