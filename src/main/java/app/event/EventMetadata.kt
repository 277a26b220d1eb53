/*
 * Holds a session id, a timestamp and extra custom keys for an event.
 */
package app.event

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>
)
