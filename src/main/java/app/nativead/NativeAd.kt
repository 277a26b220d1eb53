/*
 * Groups a LinkAsset with a list of mixed Asset subtypes. Equality needs the same link and the
 * same assets in the same order.
 */
package app.nativead

/**
 * Native Ad
 * [link]: 目的地址
 * [assets]: 资产列表, 图片等数据
 * */
class NativeAd(val link: LinkAsset, val assets: List<Asset>) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is NativeAd) return false

        if (link != other.link)
            return false
        if (assets != other.assets)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = link.hashCode()
        // The list hash depends on order, so reordered assets hash differently.
        result = 31 * result + assets.hashCode()
        return result
    }

    override fun toString(): String {
        return "NNative(link=$link, asset=$assets)"
    }
}
