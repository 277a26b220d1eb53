package com.ixvano.android.dmenunews.data.remoteconfig.model

import kotlinx.serialization.Serializable

/**
 * The badge_type names of the PR badge config; each maps by name to app.adconfig.PrBadgeType.
 */
@Serializable
enum class PrBadgeTypeJson {
    NONE,
    SQUARE,
    ROUND,
    TEXT,
    BRACKET,
    LAYERED_ROUND
}
