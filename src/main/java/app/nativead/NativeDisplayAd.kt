/*
 * Pairs a NativeDisplay with optional AdExt data for the ext property from Ad. Two instances are
 * equal only when display and ext both match, and a null ext matches only null.
 */
package app.nativead

/**
 * [display]: native组合对应数据
 * [ext]: 广告扩展数据
 * */
class NativeDisplayAd(val display: NativeDisplay, override val ext: AdExt?) : Ad() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is NativeDisplayAd) return false

        if (display != other.display)
            return false
        if (ext != other.ext)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = display.hashCode()
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NNativeDisplayAd(display=$display, ext=$ext)"
    }
}
