/*
 * Pairs title text with a TitleLimit and compares by both. For hashing, a text hash of 5 and a
 * limit hash of 2 give 5 * 31 + 2 = 157.
 */
package ads.source.types

class ArticleTitle(
    val text: String,
    val limit: TitleLimit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleTitle) return false

        if (text != other.text) return false
        if (limit != other.limit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleTitle(text=$text, limit=$limit)"
    }
}
