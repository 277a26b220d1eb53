/*
 * Serves as a one-argument callback for PickupKeywordsActivity, with kind choosing how the
 * argument is read. Kind 0 expects a Boolean and logs a screen event for the keyword list with it
 * as the create flag. Any other kind expects a KeywordWithSelectState. It applies that selection
 * to the activity's view model, then logs a click named for the keyword text.
 */
package app.keyword.ui

import app.screen.KeywordEditAdd
import app.screen.KeywordEditDelete
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordList
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity
import events.EventClick
import analytics.event.EventScreen

internal class PickupKeywordsCallback(
    private val activity: PickupKeywordsActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if value is null or not a Boolean, so kind 0 callers must pass
                // one.
                val hasSelectedKeywords = value as Boolean
                activity.analyticsService.logEvent(
                    EventScreen(
                        screenName = SettingTabKeywordList,
                        createFlag = hasSelectedKeywords
                    )
                )
            }

            else -> {
                val keywordWithSelectState = value as KeywordWithSelectState
                // The selection is applied before the click is logged, and the log reads
                // isSelected from the same object.
                activity.viewModelLazy.value.updateKeywordSelection(keywordWithSelectState)
                activity.analyticsService.logEvent(
                    EventClick(
                        currentScreenName = SettingTabKeywordList,
                        buttonId = if (keywordWithSelectState.isSelected) {
                            KeywordEditAdd
                        } else {
                            KeywordEditDelete
                        },
                        userAction = UserAction.Click,
                        destinationScreenName = null,
                        buttonLabel = keywordWithSelectState.keyword.text
                    )
                )
            }
        }
    }
}
