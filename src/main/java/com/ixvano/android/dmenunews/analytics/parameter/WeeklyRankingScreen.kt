/*
 * Singleton ScreenName whose key is the fixed string weekly_ranking_screen.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object WeeklyRankingScreen : ScreenName() {
    override val key: String = "weekly_ranking_screen"
}
