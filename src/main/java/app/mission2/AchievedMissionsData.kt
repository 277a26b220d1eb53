/*
 * Collects achieved missions with a retry flag.
 */
package app.mission2

data class AchievedMissionsData(
    val achievedMissions: List<AchievedMission>,
    val isRequiredRetry: Boolean,
) {
    constructor() : this(listOf(), false)

    /**
     * Flattens the id lists in list order and keeps duplicates; it is empty for the no-arg
     * constructor.
     */
    val missionIds: ArrayList<String> =
        ArrayList(achievedMissions.map { it.missionIdList }.flatten())
}
