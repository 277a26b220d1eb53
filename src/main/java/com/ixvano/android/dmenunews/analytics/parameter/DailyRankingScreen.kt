/*
 * Singleton ScreenName whose key is the fixed string daily_ranking_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object DailyRankingScreen : ScreenName() {
    override val key: String = "daily_ranking_screen"
}
