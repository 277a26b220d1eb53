/*
 * Builds one of three objects from value when invoked. Mode 0 gives a u_2 with value as its first
 * argument and the other two null. Mode 1 gives a click transition event from the error screen to
 * the city region setting. Any other mode gives the same event aimed at the prefecture setting.
 */
package app.route

import app.analytics.TransitionOrigin
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.OtherScreenError
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionCity
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionPrefecture
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import n8.u_2

/**
 * [mode] 0 は URI パターンから [u_2] を、それ以外は地域設定タブへの遷移イベントを作る
 */
class RouteFactory(
    val value: String,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (mode) {
            0 -> u_2(value, null, null)
            // Every mode other than 0 and 1, such as 2 or -1, falls through to the prefecture
            // event; in both event cases value becomes the title.
            1 ->
                EventTransition(
                    currentScreenName = OtherScreenError,
                    destinationScreenName = SettingTabRegionCity,
                    origin = TransitionOrigin,
                    title = value,
                    userAction = UserAction.Click,
                )
            else ->
                EventTransition(
                    currentScreenName = OtherScreenError,
                    destinationScreenName = SettingTabRegionPrefecture,
                    origin = TransitionOrigin,
                    title = value,
                    userAction = UserAction.Click,
                )
        }
}
