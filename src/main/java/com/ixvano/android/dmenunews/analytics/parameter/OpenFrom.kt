package com.ixvano.android.dmenunews.analytics.parameter

/** Where an opened article came from, sent as open_from. */
enum class OpenFrom(private val value: String) {
    PUSH("push");

    fun parameterValue(): String = value
}
