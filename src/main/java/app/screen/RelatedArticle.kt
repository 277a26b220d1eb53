/*
 * An analytics event whose name combines the day count with the last three characters of the
 * number.
 */
package app.screen

data class RelatedArticle(
    val dayCount: String,
    val number  : Int
) : AnalyticsEvent(){
    override fun getEventName(): String = key

    /**
     * For dayCount "3" and number 1234, the key is "relatedarticle3daysago_article_234". A number
     * of 7 stays "7", and -1234 becomes "234" because the sign is cut off.
     */
    val key: String = "relatedarticle${dayCount}daysago_article_${"$number".takeLast(3)}"
}
