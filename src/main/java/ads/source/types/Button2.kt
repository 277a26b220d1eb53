/*
 * Represents a tappable button row with a link URL, title, optional subtitle text and tracking
 * values. getFormat, getName and getSubtitle hand back action, layoutId and type, and subTitle is
 * a separate field that getSubtitle does not return. Equality and hashing run over the same nine
 * properties in one fixed order, so equal buttons share a hash code.
 */
package ads.source.types


class Button2(
    val layoutId: String,
    val url: String,
    val title: String,
    val subTitle: String?,
    val trackParamOrder: String?,
    private val action: Action,
    private val inviewParam: String?,
    private val clickParam: String?,
    private val type: String?,
) : TimelineItem() {

    override fun getFormat(): Action = action

    override fun getName(): String = layoutId

    override fun getSubtitle(): String? = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Button2) return false

        if (layoutId != other.layoutId) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (trackParamOrder != other.trackParamOrder) return false
        if (action != other.action) return false
        if (inviewParam != other.inviewParam) return false
        if (clickParam != other.clickParam) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Each nullable field, subTitle included, adds 0 when null. With every nullable string null,
     * only layoutId, url, title and action shape the result.
     */
    override fun hashCode(): Int {
        var result = layoutId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (trackParamOrder?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + (inviewParam?.hashCode() ?: 0)
        result = 31 * result + (clickParam?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Button(layoutId=$layoutId, url=$url, title=$title, subTitle=$subTitle, trackParamOrder=$trackParamOrder, action=$action, inviewParam=$inviewParam, clickParam=$clickParam, type=$type)"
    }
}
