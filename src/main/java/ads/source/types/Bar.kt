/*
 * Describes a bar row in a timeline: a TimelineBarType, display text, an optional day count and
 * tracking values. Its TimelineItem answers come straight from constructor values: the format from
 * action, the name from layoutId and the subtitle from type. Equality, hashing and toString all
 * cover the same nine properties.
 */
package ads.source.types

import app.timelinemodel.TimelineBarType


class Bar(
    val layoutId: String,
    val timelineBarType: TimelineBarType,
    val text: String,
    val dayCount: Int?,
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
     * A null dayCount equals only another null, so a bar with null and one with 0 are different
     * bars.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bar) return false

        if (layoutId != other.layoutId) return false
        if (timelineBarType != other.timelineBarType) return false
        if (text != other.text) return false
        if (dayCount != other.dayCount) return false
        if (trackParamOrder != other.trackParamOrder) return false
        if (action != other.action) return false
        if (inviewParam != other.inviewParam) return false
        if (clickParam != other.clickParam) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Uses the same order as equals. A null dayCount and a dayCount of 0 both add 0 here, which is
     * only a hash collision, since equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = layoutId.hashCode()
        result = 31 * result + timelineBarType.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (dayCount?.hashCode() ?: 0)
        result = 31 * result + (trackParamOrder?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (inviewParam?.hashCode() ?: 0)
        result = 31 * result + (clickParam?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Bar(layoutId=$layoutId, timelineBarType=$timelineBarType, text=$text, dayCount=$dayCount, trackParamOrder=$trackParamOrder, action=$action, inviewParam=$inviewParam, clickParam=$clickParam, type=$type)"
    }
}
