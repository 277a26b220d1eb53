/*
 * Represents a keyword block on a timeline, holding general and regional keyword lists plus
 * tracking values. Unlike entries that take an action, its format is fixed to
 * DefaultAdsType.INSTANCE. Equality, hashing and toString use that constant in place of a stored
 * field.
 */
package ads.source.types

import content.model.Keyword2

class ArticleKeyword(
    val layoutId: String,
    val keywords: List<Keyword2>,
    val regionKeywords: List<Keyword2>,
    val trackParamOrder: String?,
    private val inviewParam: String? = null,
    private val clickParam: String? = null,
    private val type: String? = null
) : TimelineItem() {

    override fun getFormat(): Action = DefaultAdsType.INSTANCE

    override fun getName(): String = layoutId

    override fun getSubtitle(): String? = type

    /**
     * Returns the titles of keywords followed by those of regionKeywords, keeping order and
     * duplicates. For example, keywords [A, B] and regionKeywords [B] give the titles of A, B, B,
     * and two empty lists give an empty list.
     */
    fun getAllKeywords() = (keywords + regionKeywords).map { it.title }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleKeyword) return false

        if (layoutId != other.layoutId) return false
        if (keywords != other.keywords) return false
        if (regionKeywords != other.regionKeywords) return false
        if (getFormat() != other.getFormat()) return false
        if (trackParamOrder != other.trackParamOrder) return false
        if (inviewParam != other.inviewParam) return false
        if (clickParam != other.clickParam) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Mixes in the constant format's hash so the result stays consistent with equals, which also
     * compares the format.
     */
    override fun hashCode(): Int {
        var result = layoutId.hashCode()
        result = 31 * result + keywords.hashCode()
        result = 31 * result + regionKeywords.hashCode()
        result = 31 * result + DefaultAdsType.INSTANCE.hashCode()
        result = 31 * result + (trackParamOrder?.hashCode() ?: 0)
        result = 31 * result + (inviewParam?.hashCode() ?: 0)
        result = 31 * result + (clickParam?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleKeyword(layoutId=$layoutId, keywords=$keywords, regionKeywords=$regionKeywords, action=${DefaultAdsType.INSTANCE}, trackParamOrder=$trackParamOrder, inviewParam=$inviewParam, clickParam=$clickParam, type=$type)"
    }
}
