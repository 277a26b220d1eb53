package com.ixvano.android.dmenunews.analytics.parameter

import app.screen.ScreenNameSerializer
import kotlinx.serialization.Serializable

/**
 * Encoded through ScreenNameSerializer instead of the generated sealed-class format.
 */
@Serializable(with = ScreenNameSerializer::class)
sealed class ScreenName
