/*
 * Singleton ScreenName whose key is the fixed string other_suspended_delivery.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object OtherSuspendedDelivery : ScreenName() {
    override val key: String = "other_suspended_delivery"
}
