/*
 * Badge for an in-session campaign, carrying its id, WebView URL and login state; describe returns
 * the id, and equality and hashing use all three fields.
 */
package app.base2

class InSessionBadge(
    val badgeId: String,
    val webViewUrl: String,
    val isLoggedIn: Boolean
) : Described() {
    override fun describe(): String {
        return badgeId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InSessionBadge) return false
        return badgeId == other.badgeId && isLoggedIn == other.isLoggedIn && webViewUrl == other.webViewUrl
    }

    override fun hashCode(): Int {
        // Each field is folded as 31 * result + next over the same fields equals compares, so
        // equal badges hash alike.
        var result = badgeId.hashCode()
        result = 31 * result + isLoggedIn.hashCode()
        result = 31 * result + webViewUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "InSession(badgeId=$badgeId, isLoggedIn=$isLoggedIn, webViewUrl=$webViewUrl)"
    }
}
