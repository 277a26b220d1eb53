/*
 * Holds a failed delivery: status, ids, error and traces, with value-style toString, equals and
 * hashCode over those five fields. It carries no delivery set id, placement or ad.
 */
package ad.response

class FailureResult(
    private val status: Int,
    override val transactionId: String,
    private val requestId: String,
    override val error: String?,
    override val traces: List<String>?
) : DeliveryResponse() {

    override fun toString(): String {
        return "Failure(transactionId=$transactionId, requestId=$requestId, status=$status, traces=$traces, error=$error)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureResult) return false
        if (transactionId != other.transactionId) return false
        if (requestId != other.requestId) return false
        if (status != other.status) return false
        if (traces != other.traces) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: transactionId hash 1, requestId hash 2 and status 3 give (1*31+2)*31+3 = 1026.
        // Null traces and error then give 1026*31*31 = 985986.
        var result = transactionId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + status
        result = 31 * result + (traces?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
