/*
 * Holds one article entry for a timeline, carrying its identifiers, link, timestamp, category,
 * title, media, photos, optional video, web-view body and tracking values. It plugs into
 * TimelineItem by answering getFormat with the action passed at construction, getName with
 * layoutId and getSubtitle with type. Equality, hashing and text output are written by hand and
 * all cover the same fifteen constructor properties. Two instances built from equal inputs
 * therefore compare equal and land in the same hash bucket.
 */
package ads.source.types

import app.tabs2.ArticleId
import app.tabs2.CategoryId
import app.ranking.Media
import app.core2.BaseDecoder
import textfield.TimeStampDisplay

class ArticleBody(
    val layoutId: String,
    val id: ArticleId,
    val url: String,
    val timeStamp: TimeStampDisplay,
    val categoryId: CategoryId,
    val title: ArticleTitle,
    val media: Media,
    val photo: List<ArticlePhoto>,
    val video: BaseDecoder?,
    val webViewBody: String,
    val trackParamOrder: String?,
    private val action: Action,
    private val inviewParam: String?,
    private val clickParam: String?,
    private val type: String?,
) : TimelineItem() {

    override fun getFormat(): Action = action

    override fun getName(): String = layoutId

    override fun getSubtitle(): String? = type

    /**
     * Compares every property, private ones included, and stops at the first mismatch. Photo
     * equality is order-sensitive and goes through ArticlePhoto.equals for each element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleBody) return false

        if (layoutId != other.layoutId) return false
        if (id != other.id) return false
        if (url != other.url) return false
        if (timeStamp != other.timeStamp) return false
        if (categoryId != other.categoryId) return false
        if (title != other.title) return false
        if (media != other.media) return false
        if (photo != other.photo) return false
        if (video != other.video) return false
        if (webViewBody != other.webViewBody) return false
        if (trackParamOrder != other.trackParamOrder) return false
        if (action != other.action) return false
        if (inviewParam != other.inviewParam) return false
        if (clickParam != other.clickParam) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds in the same properties, in the same order as equals, with the usual 31 multiplier, so
     * equal instances hash alike. Each null optional field adds 0.
     */
    override fun hashCode(): Int {
        var result = layoutId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + media.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + webViewBody.hashCode()
        result = 31 * result + (trackParamOrder?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (inviewParam?.hashCode() ?: 0)
        result = 31 * result + (clickParam?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleBody(layoutId=$layoutId, id=$id, url=$url, timeStamp=$timeStamp, categoryId=$categoryId, title=$title, media=$media, photo=$photo, video=$video, webViewBody=$webViewBody, trackParamOrder=$trackParamOrder, action=$action, inviewParam=$inviewParam, clickParam=$clickParam, type=$type)"
    }
}
