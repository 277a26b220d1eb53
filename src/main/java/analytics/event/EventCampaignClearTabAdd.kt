/*
 * Reports "event_campaign_clear_tabadd" with the mission name as its single parameter, the same
 * shape as the campaign clear event.
 */
package analytics.event

data class EventCampaignClearTabAdd(val missionName: String) : AnalyticsEvent() {
    override fun getName(): String = "event_campaign_clear_tabadd"

    private val parameters = listOf(
        "mission_name" to missionName,
    )

    override fun getExtras() = parameters
}
