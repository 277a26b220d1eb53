/*
 * Turns callbacks from the added-user-tab screen into analytics calls on the activity's
 * trackingHelper. For clicks, it also passes the tab to the view model first. Both branches pick
 * the screen name from the view model's userTabType, so REGION and KEYWORD screens are logged
 * under separate names.
 */
package app.ui.usertab

import app.screen.AnalyticsEvent
import app.screen.KeywordEditAdd
import app.screen.KeywordEditDelete
import app.screen.RegionEditAdd
import app.screen.RegionEditDelete
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabAddedKeyword
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabAddedRegion
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.usertab.AddedUserTabActivity
import analytics.event.EventScreen
import analytics.event.EventTransitionNone
import app.tabtype.UserTabType

/**
 * Callbacks of the added-user-tab screen: kind 0 tracks the screen view,
 * any other kind toggles a user tab and tracks the click.
 */
class TabSelectionLambda(
    val activity: AddedUserTabActivity,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a Boolean here, or the cast throws ClassCastException; it
                // is logged unchanged as createFlag.
                val isClickOnTextAdd = arg as Boolean
                activity.trackingHelper.track(
                    EventScreen(
                        screenName = when (activity.viewModel.value.userTabType) {
                            UserTabType.REGION -> SettingTabAddedRegion
                            UserTabType.KEYWORD -> SettingTabAddedKeyword
                        },
                        createFlag = isClickOnTextAdd
                    )
                )
                Unit
            }
            else -> {
                // For every kind other than 0, the argument must be a UserTabWithSelectedState.
                val tab = arg as UserTabWithSelectedState
                val viewModel = activity.viewModel.value
                // The view model handles the click before isSelected is read below, and isSelected
                // is read from the same object that was passed in.
                viewModel.onUserTabSelection(tab)
                val isSelected = tab.isSelected
                val screenName: ScreenName = when (viewModel.userTabType) {
                    UserTabType.REGION -> SettingTabAddedRegion
                    UserTabType.KEYWORD -> SettingTabAddedKeyword
                }
                // A tab that arrives selected is logged as a delete and an unselected one as an
                // add; for example, an unselected KEYWORD tab yields KeywordEditAdd.
                val buttonId: AnalyticsEvent = when (viewModel.userTabType) {
                    UserTabType.REGION -> {
                        if (isSelected) RegionEditDelete.INSTANCE
                        else RegionEditAdd.INSTANCE
                    }

                    UserTabType.KEYWORD -> {
                        if (isSelected) KeywordEditDelete.INSTANCE
                        else KeywordEditAdd.INSTANCE
                    }
                }
                // The tab's name is sent as the keyword for both tab types.
                activity.trackingHelper.track(
                    EventTransitionNone(
                        currentScreenName = screenName,
                        buttonId = buttonId,
                        keyword = tab.userTab.name,
                        userAction = UserAction.Click,
                    )
                )
                Unit
            }
        }
    }
}
