package app.push

import json.c_2

/**
 * Holds the given c_2 instance privately and exposes nothing.
 */
class PushJsonHolder(
    private val json: c_2,
)
