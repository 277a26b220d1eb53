/*
 * A ranking tab request keyed by genre, date, date index and period. It extends NewsDestination
 * instead of ActivityDestination and defines no createIntent of its own.
 */
package app.navigation

import app.ranking.ui.PeriodType
import app.screen.PushType

class ShowRankingTabDestination(
    val genre: String,
    val date: String,
    val dateIndex: Int,
    val period: PeriodType,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?,
) : NewsDestination() {
    override fun toString(): String {
        // The consumed state comes from isConsumed and is printed alongside the tab fields.
        var attribute = isConsumed()
        return "ShowRankingTab(genre='" + genre + "', date='" + date + "', consumed='" + attribute + ", dateIndex=" + dateIndex + ", period=" + period + "')"
    }
}
