/*
 * Wraps a custom event as a metrics event of type "c" that asks to be sent immediately, and writes
 * its name, a timestamp and its optional value to JSON.
 */
package metrics

import org.json.JSONObject

internal class ApsMetricsCustomModel(
    val event: ApsMetricsCustomEventInfo,
) : MetricsEvent() {
    override fun isSendImmediately(): Boolean = true

    override fun getEventType(): String = "c"

    override fun toJson(): JSONObject =
        JSONObject().apply {
            put("n", event.name)
            // The time is read on each toJson call, so two calls on one model can give different
            // JSON.
            put("t", System.currentTimeMillis())
            // Key "vl" is left out when the value is null.
            event.value?.let { put("vl", it) }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsCustomModel) return false

        // Equality and hash depend only on the wrapped event.
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApsMetricsCustomModel(" + "event=$event)"
    }
}
