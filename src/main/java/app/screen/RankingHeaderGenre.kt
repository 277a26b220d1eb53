/*
 * An analytics event named "rankingtab_" followed by the genre, fixed when the event is created.
 */
package app.screen

data class RankingHeaderGenre(
    val genre: String,
) : AnalyticsEvent() {
    override fun getEventName(): String = key

    val key = "rankingtab_$genre"
}
