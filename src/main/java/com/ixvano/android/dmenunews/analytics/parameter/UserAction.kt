/*
 * Sealed set of user actions whose value reads the subtype's serialName(), so Click yields "click"
 * and Flick yields "flick".
 */
package com.ixvano.android.dmenunews.analytics.parameter

import kotlinx.serialization.Serializable

@Serializable
sealed class UserAction {
    abstract fun serialName(): String

    /** The action name that is sent. */
    val value: String
        get() = serialName()

    @Serializable
    data object Click : UserAction() {
        override fun serialName(): String {
            return "click"
        }
    }

    @Serializable
    data object Flick : UserAction() {
        override fun serialName(): String {
            return "flick"
        }
    }
}
