/*
 * Value object pairing a tracking type and event with a placement ID that may be null and a
 * required transaction ID. All four fields take part in equals and hashCode, with a null pid
 * hashing as 0, so equal instances behave as one key in hash-based maps and sets.
 */
package ads.nativelayout

import adtracking.TrackingEvent
import adtracking.TrackingType

class TrackingData {
    val type: TrackingType
    val event: TrackingEvent
    val pid: String?
    val tid: String

    constructor(type: TrackingType, event: TrackingEvent, pid: String?, tid: String) {
        this.type = type
        this.event = event
        this.pid = pid
        this.tid = tid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingData) return false

        if (type != other.type) return false
        if (event != other.event) return false
        if (pid != other.pid) return false
        if (tid != other.tid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + (pid?.hashCode() ?: 0)
        result = 31 * result + tid.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackingData(type=$type, event=$event, pid=$pid, tid=$tid)"
    }
}
