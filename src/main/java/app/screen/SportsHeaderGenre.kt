/*
 * An analytics event named "sportstab_" followed by the genre, fixed at construction.
 */
package app.screen

data class SportsHeaderGenre(
    val genre: String,
) : AnalyticsEvent() {
    override fun getEventName(): String = key

    val key = "sportstab_$genre"
}
