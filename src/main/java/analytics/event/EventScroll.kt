/*
 * Builds the event_scroll analytics event for how far a screen was scrolled. The constructor
 * values become a fixed list of key–value pairs at construction, and getExtras returns that list.
 * The short constructor leaves the content-provider and article fields null. equals and hashCode
 * use the same eight properties, so equal arguments give equal, equally hashed events.
 */
package analytics.event

import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

class EventScroll(
    val currentScreenName: ScreenName,
    val scrollDp: Int,
    val cdUrl: CdUrl?,
    val title: String?,
    val cpId: String?,
    val cpName: String?,
    val articleId: String?,
    val relatedKeywords: List<String>?
) : AnalyticsEvent() {

    /**
     * Fills cpId, cpName, articleId and relatedKeywords with null, so their keys still appear in
     * the extras with null values.
     */
    constructor(currentScreenName: ScreenName, scrollDp: Int, cdUrl: CdUrl? = null, title: String? = null) :
        this(currentScreenName, scrollDp, cdUrl, title, null, null, null, null)

    override fun getName(): String = "event_scroll"

    /**
     * Computed once when the object is built. A scrollDp of 120 becomes "120dp", and
     * relatedKeywords [a, b] becomes "a|b". Null inputs stay as null values under their keys.
     */
    private val params: List<Pair<String, Any?>> =
        listOf(
            "current_screen_name" to currentScreenName.value,
            "cd_LinkURL" to cdUrl?.linkUrl,
            "cd_LinkURLParameter" to cdUrl?.linkUrlParameter,
            "title" to AnalyticsEvent.sanitize(title),
            "cp_id" to cpId,
            "cp_name" to cpName,
            "article_id" to articleId,
            "related_keywords" to relatedKeywords?.joinToString("|"),
            "scroll_dp" to "${scrollDp}dp",
        )
    override fun getExtras(): List<Pair<String, Any?>> =
        params

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventScroll) return false

        if (currentScreenName != other.currentScreenName) return false
        if (scrollDp != other.scrollDp) return false
        if (cdUrl != other.cdUrl) return false
        if (title != other.title) return false
        if (cpId != other.cpId) return false
        if (cpName != other.cpName) return false
        if (articleId != other.articleId) return false
        if (relatedKeywords != other.relatedKeywords) return false

        return true
    }

    /**
     * Plain 31-multiplier fold; scrollDp is an Int and is added directly rather than through
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = currentScreenName.hashCode()
        result = 31 * result + scrollDp
        result = 31 * result + (cdUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (cpId?.hashCode() ?: 0)
        result = 31 * result + (cpName?.hashCode() ?: 0)
        result = 31 * result + (articleId?.hashCode() ?: 0)
        result = 31 * result + (relatedKeywords?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "EventScroll(currentScreenName=$currentScreenName, scrollDp=$scrollDp, cdUrl=$cdUrl, title=$title, cpId=$cpId, cpName=$cpName, articleId=$articleId, relatedKeywords=$relatedKeywords)"
}
