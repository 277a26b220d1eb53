/*
 * Reports "event_impression" for a screen and an optional button, building its parameter list once
 * when the event is created. ButtonId is app.screen.AnalyticsEvent under an import alias, so the
 * unqualified AnalyticsEvent below still means this package's base class.
 */
package analytics.event

import app.screen.AnalyticsEvent as ButtonId
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName

data class EventImpression(
    val currentScreenName: ScreenName,
    val buttonId: ButtonId?,
    val cdUrl: String? = null,
    val title: String? = null,
    val cpId: String? = null,
    val cpName: String? = null,
    val articleId: String? = null,
    val keyword: String? = null,
    val currentCpId: String? = null,
    val currentScreenSubgenre: String? = null,
) : AnalyticsEvent() {
    override fun getName(): String = "event_impression"

    /**
     * The title goes through the base class's sanitize, and button_id is null when no button is
     * given.
     */
    private val parameters = listOf(
        "current_screen_name" to currentScreenName.parameterValue(),
        "cd_LinkURL" to null,
        "cd_LinkURLParameter" to null,
        "cd_ClickThroughDomain" to null,
        "button_id" to buttonId?.getEventName(),
        "title" to AnalyticsEvent.sanitize(title),
        "cp_id" to cpId,
        "cp_name" to cpName,
        "article_id" to articleId,
        "keyword" to keyword,
        "current_cp_id" to currentCpId,
        "current_screen_subgenre" to currentScreenSubgenre,

        )

    override fun getExtras() = parameters
}
