/*
 * Singleton ScreenName keyed home_articlelist_follow_set; instance exposes it as a static Java
 * field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object HomeArticleListFollowSet : ScreenName() {
    override val key: String = "home_articlelist_follow_set"

    @JvmField
    val instance = this
}
