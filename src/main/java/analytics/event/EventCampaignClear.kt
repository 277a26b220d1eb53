/*
 * Reports "event_campaign_clear" with the cleared mission's name as its only parameter.
 */
package analytics.event

data class EventCampaignClear(val missionName: String) : AnalyticsEvent() {
    override fun getName(): String = "event_campaign_clear"

    private val parameters = listOf(
        "mission_name" to missionName,
    )

    override fun getExtras() = parameters
}
