/*
 * Wraps a single banner image URL as a timeline item with the fixed format
 * DefaultAdsType.INSTANCE, no subtitle and an empty name.
 */
package ads.source.types


class ContentBanner(
    val imageUrl: String,
) : TimelineItem() {

    override fun getFormat(): Action = DefaultAdsType.INSTANCE

    override fun getName(): String = ""

    override fun getSubtitle(): String? = null

    /**
     * Only imageUrl can differ between instances, since the format comparison always meets the
     * same constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentBanner) return false

        if (imageUrl != other.imageUrl) return false
        if (getFormat() != other.getFormat()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + DefaultAdsType.INSTANCE.hashCode()
        // four trailing fields that are always null, each contributing a factor of 31
        result *= 923521
        return result
    }

    /**
     * The text lists fields the class does not store, printed as fixed values.
     */
    override fun toString(): String {
        return "ContentBanner(layoutId=, imageUrl=$imageUrl, action=${DefaultAdsType.INSTANCE}, trackParamOrder=null, inviewParam=null, clickParam=null, type=null)"
    }
}
