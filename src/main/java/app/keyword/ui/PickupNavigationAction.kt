/*
 * Serves as a zero-argument click action for PickupKeywordsActivity, with kind choosing the
 * destination. Kind 0 opens the added-user-tab screen filtered to keyword tabs and logs a
 * transition from the keyword list to the added-keyword screen. Any other value, negative ones
 * included, starts the keyword search activity and logs a transition to the keyword search screen.
 * In both cases the screen is started before the transition event is logged, and both events
 * record a click from the keyword list.
 */
package app.keyword.ui

import app.screen.HeaderKeywordAdded
import app.screen.SearchBoxTap
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabAddedKeyword
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordList
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity
import com.ixvano.android.dmenunews.ui.feature.keyword.SearchKeywordActivity
import com.ixvano.android.dmenunews.ui.feature.usertab.AddedUserTabActivity
import app.tabtype.UserTabType

internal class PickupNavigationAction(
    private val activity: PickupKeywordsActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // UserTabType.KEYWORD is passed so the opened screen receives the keyword tab
                // type.
                AddedUserTabActivity.startActivity(
                    activity = activity,
                    userTabType = UserTabType.KEYWORD
                )
                activity.analyticsService.logEvent(
                    EventTransition(
                        currentScreenName = SettingTabKeywordList,
                        buttonId = HeaderKeywordAdded.INSTANCE,
                        userAction = UserAction.Click,
                        destinationScreenName = SettingTabAddedKeyword
                    )
                )
            }

            else -> {
                // The search screen is started with an explicit Intent that carries no extras.
                activity.startActivity(android.content.Intent(activity, SearchKeywordActivity::class.java))
                activity.analyticsService.logEvent(
                    EventTransition(
                        currentScreenName = SettingTabKeywordList,
                        buttonId = SearchBoxTap.INSTANCE,
                        userAction = UserAction.Click,
                        destinationScreenName = SettingTabKeywordSearch
                    )
                )
            }
        }
    }
}
