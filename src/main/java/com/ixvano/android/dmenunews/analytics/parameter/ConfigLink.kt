/*
 * A fixed analytics screen name that Java code can also reach through a plain instance field.
 */
package com.ixvano.android.dmenunews.analytics.parameter

data object ConfigLink : ScreenName() {
    override val key: String = "config_link"

    /**
     * This is the object itself, so Java callers can write ConfigLink.instance as well as
     * ConfigLink.INSTANCE.
     */
    @JvmField
    val instance = this
}
