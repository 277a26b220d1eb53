/*
 * Connects the font size settings screen to stored settings: it maps the flow from
 * SettingsObserver into uiState and writes through SettingsSaver when a size is tapped.
 */
package settings.fontsize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import app.settings4.SettingsObserver
import app.settings4.SettingsSaver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.account.ArticleFontSize

class SettingFontSizeViewModel(
    getArticleFontSizeUseCase: SettingsObserver,
    private val setArticleFontSizeUseCase: SettingsSaver,
    private val errorDialogHandler: ScreenTracker,
    private val userPropertyHandler: AppStartupReporter,
) : ViewModel() {

    /**
     * Seeds the state with the flow's current value, read at construction, so the first collected
     * state is the stored size rather than a placeholder. WhileSubscribed with no timeout stops
     * mapping as soon as the last collector leaves and restarts with the next one.
     */
    val uiState: StateFlow<SettingFontSizeUiState> = getArticleFontSizeUseCase.observeSettings().let { articleFontSize ->
        articleFontSize
            .map { SettingFontSizeUiState(it) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                SettingFontSizeUiState(articleFontSize.value)
            )
    }

    init {
        MutableSharedFlow<Unit>()
    }

    /** A size row was chosen: the size is saved; uiState follows the stored setting. */
    fun onClickFontSize(size: ArticleFontSize) {
        viewModelScope.launch { setArticleFontSizeUseCase.saveSettings(size) }
    }
}
