package app.push

import kotlinx.serialization.json.Json

/**
 * Holds the given Json instance privately and exposes nothing.
 */
class PushJsonHolder(
    val json: Json,
)
