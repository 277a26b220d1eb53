/*
 * UI state for an error screen, carrying an optional dialog setting.
 */
package uistate

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import app.tabs3.DialogSetting

data class ErrorState(
    val screenName: ScreenName,
    val dialogSetting: DialogSetting?
) : UiState() {
    /**
     * Prints as Error(...), not ErrorState(...).
     */
    override fun toString(): String = "Error(screenName=$screenName, dialogSetting=$dialogSetting)"
}
