/*
 * Singleton ScreenName keyed home_articlelist_action; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object HomeArticleListAction : ScreenName() {
    override val key: String = "home_articlelist_action"

    @JvmField
    val instance = this
}
