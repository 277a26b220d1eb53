/*
 * Records the trigger_mission_activationuser analytics event, whose only extra is mission_id.
 * Equality and hashing depend solely on missionId, so two instances with the same id compare
 * equal.
 */
package analytics.event

class TriggerMissionActivationuser(
    val missionId: String
) : AnalyticsEvent() {
    override fun getName() = "trigger_mission_activationuser"
    private val params: List<Pair<String, Any?>> = listOf("mission_id" to missionId)
    override fun getExtras() = params

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriggerMissionActivationuser) return false

        if (missionId != other.missionId) return false

        return true
    }

    override fun hashCode(): Int = missionId.hashCode()

    override fun toString(): String = "TriggerMissionActivationuser(missionId=$missionId)"
}
