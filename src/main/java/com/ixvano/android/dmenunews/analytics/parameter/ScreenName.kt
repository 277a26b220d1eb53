package com.ixvano.android.dmenunews.analytics.parameter

import app.screen.ScreenNameSerializer
import kotlinx.serialization.Serializable

/**
 * Encoded through ScreenNameSerializer instead of the generated sealed-class format.
 */
@Serializable(with = ScreenNameSerializer::class)
abstract class ScreenName {
    /** The screen key that is sent; callers read it as [value]. */
    abstract val key: String

    open val value: String
        get() = key

    fun parameterValue(): String = key
}
