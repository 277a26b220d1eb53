/*
 * Singleton ScreenName whose key is the fixed string start_first_time_kiyaku.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object StartFirstTimeKiyaku : ScreenName() {
    override val key: String = "start_first_time_kiyaku"
}
