/*
 * Holds one photo of an article as a URL, an optional title and a caption, with hand-written
 * equality and hashing over all three so photo lists can be compared element by element.
 */
package ads.source.types

class ArticlePhoto(
    val url: String,
    val title: String?,
    val caption: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticlePhoto) return false

        if (url != other.url) return false
        if (title != other.title) return false
        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + caption.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticlePhoto(url=$url, title=$title, caption=$caption)"
    }
}
