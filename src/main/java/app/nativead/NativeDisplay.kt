/*
 * Adds a NativeAd to the banner-style fields: markup, size and events. NativeDisplayAd wraps this
 * class. All five fields take part in equality and hashing, so any difference in a nested asset
 * makes two displays unequal.
 */
package app.nativead

/**
 * [markup]: 广告标记
 * [width]: 宽
 * [height]: 高
 * [events]: 各阶段上报事件
 * [nativeData]: 原生数据集合
 * */
class NativeDisplay(
    val markup: String?,
    val width: Int,
    val height: Int,
    val events: List<EventTracker>,
    val nativeData: NativeAd
) : AdDisplay() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is NativeDisplay) return false

        if (markup != other.markup)
            return false
        if (width != other.width)
            return false
        if (height != other.height)
            return false
        if (events != other.events)
            return false
        if (nativeData != other.nativeData)
            return false

        return true
    }

    override fun hashCode(): Int {
        // This folds like BannerDisplay with nativeData appended. The first four steps match a
        // BannerDisplay with equal fields, and the result is 31 times that plus the NativeAd hash.
        var result = markup?.hashCode() ?: 0
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + nativeData.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels differ from the property names: adm for markup, w and h for size.
        return "NNativeDisplay(adm=$markup, w=$width, h=$height, event=$events, native=$nativeData)"
    }

}
