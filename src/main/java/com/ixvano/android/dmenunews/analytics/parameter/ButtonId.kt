/*
 * Sealed type for button identifiers, serialized through a custom serializer instead of a
 * generated one.
 */
package com.ixvano.android.dmenunews.analytics.parameter

import app.screen.ButtonTargetSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ButtonTargetSerializer::class)
sealed class ButtonId
