package app.analytics

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

/**
 * A screen that takes the screen name of its current state from [ScreenTracker].
 */
interface AnalyticsPageview {

    fun setScreenName(screenName: ScreenName)
}
