/*
 * Holds a banner's markup, size and event trackers as an immutable value. Equality and hash cover
 * all four fields in declaration order.
 */
package app.nativead

/**
 * [markup]: 广告标记
 * [width]: 宽
 * [height]: 高
 * [events]: 各阶段上报事件
 * */
class BannerDisplay(
    val markup: String?,
    val width: Int,
    val height: Int,
    val events: List<EventTracker>
) : AdDisplay() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is BannerDisplay) return false

        // A null markup equals only another null markup.
        if (markup != other.markup)
            return false
        if (width != other.width)
            return false
        if (height != other.height)
            return false
        if (events != other.events)
            return false

        return true
    }

    override fun hashCode(): Int {
        // A null markup hashes as 0, and each later field folds in as 31*result+hash. With null
        // markup, width 2 and height 3, the result goes 0, 2, 65 before the events are added.
        var result = markup?.hashCode() ?: 0
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + events.hashCode()
        return result
    }

    override fun toString(): String {
        return "NBannerDisplay(adm=$markup, w=$width, h=$height, event=$events)"
    }
}
