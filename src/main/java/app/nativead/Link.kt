/*
 * Wraps a landing URL. Its equality, hash and text form all come from the URL string alone.
 */
package app.nativead

/**
 * [url]: 落地页
 * */
class Link(val url: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Link) return false

        if (url != other.url)
            return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "NLink(url=$url)"
    }
}
