/*
 * Holds one viewed article together with the time it was viewed. Equality and hashing cover all
 * seven properties, so two views of the same article at different times are distinct records.
 */
package app.article.storage

data class BrowsingHistory(
    val articleId: String,
    val viewedAt: Long,
    val articleTitle: String,
    val articleUrl: String,
    val thumbnailUrl: String?,
    val publishedDate: Long,
    val videoDuration: String?,
) {
    /**
     * Two records are equal only when every property matches, viewedAt included, so repeat views
     * of one article stay distinct.
     */
    override fun equals(someObj: Any?): Boolean {
        if (this === someObj) return true
        if (someObj !is BrowsingHistory) return false
        return articleId == someObj.articleId &&
                viewedAt == someObj.viewedAt &&
                articleTitle == someObj.articleTitle &&
                articleUrl == someObj.articleUrl &&
                thumbnailUrl == someObj.thumbnailUrl &&
                publishedDate == someObj.publishedDate &&
                videoDuration == someObj.videoDuration
    }

    /**
     * Folds each property into the running value by multiplying by 31 and adding its hash; a null
     * thumbnailUrl or videoDuration adds 0. Records that equals treats as equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = articleId.hashCode()
        result = 31 * result + viewedAt.hashCode()
        result = 31 * result + articleTitle.hashCode()
        result = 31 * result + articleUrl.hashCode()
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + publishedDate.hashCode()
        result = 31 * result + (videoDuration?.hashCode() ?: 0)
        return result
    }
}
