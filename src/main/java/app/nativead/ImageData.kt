/*
 * An image URL with an Int type, compared and hashed by both fields so that ImageAsset equality
 * can rely on it.
 */
package app.nativead

/**
 * 图片对象
 * [url]: 图片地址
 * [type]: 图片类型
 * */
class ImageData(val url: String, val type: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ImageData) return false

        if (url != other.url)
            return false
        if (type != other.type)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A URL hash U with type 5 gives 31*U+5.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "NImage(url=$url, type=$type)"
    }

}
