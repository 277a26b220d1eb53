/*
 * Records a bid's result and host, with start and end times and a refresh flag that are set after
 * construction.
 */
package metrics

internal class ApsMetricsPerfAaxBidEvent(
    val result: AaxBidResult,
    val hostname: String,
) {
    /**
     * Zero means unset: while a time is 0, the perf model leaves "st" or "et" out of its JSON.
     */
    var startTime = 0L
    var endTime: Long = 0L

    var refresh: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsPerfAaxBidEvent) return false

        // The result is compared by identity and the hostname by value. Times and the refresh flag
        // play no part in equality.
        if (result !== other.result) return false
        if (hostname != other.hostname) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + hostname.hashCode()
        return result1
    }

    override fun toString(): String {
        return "ApsMetricsPerfAaxBidEvent(result=$result, hostname=$hostname)"
    }
}
