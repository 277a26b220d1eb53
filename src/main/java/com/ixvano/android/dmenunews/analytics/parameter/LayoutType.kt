package com.ixvano.android.dmenunews.analytics.parameter

/** Layout of a push notification, sent as layout_type. */
sealed class LayoutType(private val value: String) {
    fun parameterValue(): String = value
}

object NormalLayoutType : LayoutType("normal")

object RichLayoutType : LayoutType("rich")

object UnknownLayoutType : LayoutType("unknown")

/** The same layouts under the names the push-opening side uses. */
val LayoutNormal: LayoutType get() = NormalLayoutType

val LayoutRich: LayoutType get() = RichLayoutType

val LayoutDefault: LayoutType get() = UnknownLayoutType
