/*
 * An analytics event for adding a related keyword, named from the category and the last three
 * characters of the number.
 */
package app.screen

data class RelatedKeywordAddWithCategory(
    val number  : Int,
    val category: String,
) : AnalyticsEvent(){
    override fun getEventName(): String = key

    /**
     * For category "news" and number 5012, the key is "relatedkeyword_keyword_news_add_012".
     */
    val key: String = "relatedkeyword_keyword_${category}_add_${"$number".takeLast(3)}"
}
