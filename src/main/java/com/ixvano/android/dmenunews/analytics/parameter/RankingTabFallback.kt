/*
 * Singleton ScreenName whose key is the fixed string ranking_tab_fallback.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object RankingTabFallback : ScreenName() {
    override val key: String = "ranking_tab_fallback"
}
