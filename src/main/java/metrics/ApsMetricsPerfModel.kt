/*
 * Collects optional performance fields for a bid, each set after construction, and emits them as a
 * metrics event of type "p". toJson writes the timestamp and only the fields that are not null,
 * and nests the bid event details under "be".
 */
package metrics

import org.json.JSONObject

internal class ApsMetricsPerfModel : MetricsEvent() {
    var bidId: String? = null

    var networkName: String? = null

    var clientId: String? = null

    var visible: Boolean? = null

    var adFormat: String? = null

    var bidEvent: ApsMetricsPerfAaxBidEvent? = null

    override fun getEventType(): String = "p"

    /**
     * Sending is immediate only once a bid event is attached.
     */
    override fun isSendImmediately(): Boolean = bidEvent != null

    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("t", timestamp)
        networkName?.let { json.put("nw", it) }
        bidId?.let { json.put("bi", it) }
        clientId?.let { json.put("ci", it) }
        visible?.let { json.put("vf", it) }
        adFormat?.let { json.put("af", it) }
        val beJson = bidEvent?.let {
            JSONObject().apply {
                // "r" is true only for a Success result; any other result writes false.
                put("r", it.result == AaxBidResult.Success)
                if (it.startTime != 0L) put("st", it.startTime)
                if (it.endTime != 0L) put("et", it.endTime)
                put("h", it.hostname)
                // "rf" is left out while refresh is null.
                it.refresh?.let { rf -> put("rf", rf) }
            }
        }
        beJson?.let { json.put("be", it) }
        return json
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsPerfModel) return false

        // Only networkName counts, so two models that differ in bid id but share a network compare
        // equal and hash alike.
        if (networkName != other.networkName) return false

        return true
    }

    override fun hashCode(): Int {
        return networkName?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApsMetricsPerfModel(" + "networkName=$networkName)"
    }
}
