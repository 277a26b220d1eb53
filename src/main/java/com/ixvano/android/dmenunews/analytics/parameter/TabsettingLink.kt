/*
 * Singleton ScreenName keyed tabsetting_link; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object TabsettingLink : ScreenName() {
    override val key: String = "tabsetting_link"

    @JvmField
    val instance = this
}
