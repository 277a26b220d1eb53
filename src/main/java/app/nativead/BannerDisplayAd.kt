/*
 * Pairs a BannerDisplay with optional AdExt data for the ext property inherited from Ad. Two
 * instances are equal only when both fields match.
 */
package app.nativead

/**
 * Banner 展示广告
 * [display]: banner对应数据
 * [ext]: 广告扩展数据
 * */
class BannerDisplayAd(val display: BannerDisplay, override val ext: AdExt?) : Ad() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is BannerDisplayAd) return false

        if (display != other.display)
            return false
        if (ext != other.ext)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = display.hashCode()
        // A missing ext adds 0, so the hash is then 31 times the display's hash.
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NBannerDisplayAd(display=$display, ext=$ext)"
    }
}
