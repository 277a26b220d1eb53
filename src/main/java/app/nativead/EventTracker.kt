/*
 * Describes one tracking URL with Int type and method codes. Event lists elsewhere compare their
 * entries one by one through this equals.
 */
package app.nativead

/**
 * [url]: 上报地址
 * [type]: 事件
 * [method]: 事件上报的方式
 * */
class EventTracker(
    val url: String,
    val type: Int,
    val method: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is EventTracker) return false

        if (url != other.url)
            return false
        if (type != other.type)
            return false
        if (method != other.method)
            return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the URL and folds in type, then method. Swapping them changes it:
        // type 1 with method 2 adds 33, while type 2 with method 1 adds 63.
        var result = url.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + method.hashCode()
        return result
    }

    override fun toString(): String {
        return "NEvent(url=$url, type=$type, method=$method)"
    }
}
