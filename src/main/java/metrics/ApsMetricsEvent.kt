/*
 * Wraps a single metrics event and delegates equality, hashing and text to it, so two wrappers
 * match exactly when their events are equal.
 */
package metrics

internal class ApsMetricsEvent(
    val metricsEvent: MetricsEvent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsEvent) return false

        if (metricsEvent != other.metricsEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return metricsEvent.hashCode()
    }

    override fun toString(): String {
        return "ApsMetricsEvent(" + "metricsEvent=$metricsEvent)"
    }
}
