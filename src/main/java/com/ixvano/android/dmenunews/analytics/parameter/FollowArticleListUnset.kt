/*
 * Singleton ScreenName keyed follow_articlelist_unset; instance exposes it as a static Java field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object FollowArticleListUnset : ScreenName() {
    override val key: String = "follow_articlelist_unset"

    @JvmField
    val instance = this
}
