/*
 * Reports "campaign_details" from a UtmParameter, mapping each UTM field to its own key.
 */
package analytics.event

import app.screen.UtmParameter

data class EventCampaignDetails(
    val utmParameter: UtmParameter
) : AnalyticsEvent() {

    override fun getName() = "campaign_details"

    // Only parameters that carry a value are sent.
    private val parameters = listOf(
        "campaign_id" to utmParameter.id,
        "source" to utmParameter.source,
        "medium" to utmParameter.medium,
        "campaign" to utmParameter.campaign,
        "term" to utmParameter.term,
        "content" to utmParameter.content,
    ).filter { it.second != null }

    /**
     * Empty strings are not null, so they stay in the list. With only source and medium set, two
     * pairs are returned.
     */
    override fun getExtras() = parameters
}
