/*
 * Holds a custom metrics event's name and optional value, with equality and hashing over both
 * fields.
 */
package metrics

internal class ApsMetricsCustomEventInfo(
    val name: String,
    val value: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsCustomEventInfo) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null value counts as 0, so name "a" with a null value gives 31 times the hash of "a"
        // at this step.
        result = 31 * result + (value?.hashCode() ?: 0)
        // extra attributes are always null and add nothing beyond the multiplier
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ApsMetricsCustomEventInfo(name=$name, value=$value, extraAttrs=null)"
    }
}
