/*
 * Badge for a campaign outside its session, pairing the id with a past-campaign URL; describe
 * returns the id, which toString reuses, and equals and hashCode both cover the two fields.
 */
package app.base2

class NotInSessionBadge(
    val badgeId: String,
    val pastCampaignUrl: String
) : Described() {
    override fun describe(): String {
        return badgeId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotInSessionBadge) return false
        return badgeId == other.badgeId && pastCampaignUrl == other.pastCampaignUrl
    }

    override fun hashCode(): Int {
        var result = badgeId.hashCode()
        result = 31 * result + pastCampaignUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotInSession(badgeId=${describe()}, pastCampaignUrl=$pastCampaignUrl)"
    }
}
