/*
 * Video markup with its event trackers and an optional ExtList, carried by VideoAd. It adds the
 * event list to the fields VideoMarkup has, and all three take part in equality and hashing.
 */
package app.nativead

/**
 * [markup]: 广告标记
 * [events]: 各阶段上报事件
 * [extension]: 扩展数据列表
 * */
class VideoPayload(
    val markup: String,
    val events: List<EventTracker>,
    val extension: ExtList?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is VideoPayload) return false

        if (markup != other.markup)
            return false
        if (events != other.events)
            return false
        if (extension != other.extension)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = markup.hashCode()
        // Events fold in between markup and extension. The same trackers in another order give a
        // different hash and make the payloads unequal.
        result = 31 * result + events.hashCode()
        result = 31 * result + (extension?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Video(adm=$markup, event=$events, ext=$extension)"
    }
}
