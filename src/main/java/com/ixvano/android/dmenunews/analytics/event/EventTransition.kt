package com.ixvano.android.dmenunews.analytics.event

import analytics.event.AnalyticsEvent
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import kotlinx.serialization.Serializable
import app.screen.ButtonTargetSerializer
import app.screen.AnalyticsEvent as ButtonId

/**
 * Event for general transitions from screen to screen.
 *
 * @property currentScreenName The name of the current screen.
 * @property destinationScreenName The name of the destination screen, if any.
 * @property userAction The action the user took that does not correspond to a screen, if any.
 * @property cdUrl The CdUrl for the link clicked, if any.
 * @property buttonId The ID for the button clicked, if any.
 * @property genre The genre of the contents of the clicked link.
 * @property title The title of the contents of the clicked link.
 * @property cpId The CP-ID of the contents of the clicked link.
 * @property cpName The CP name of the contents of the clicked link.
 * @property articleId The article ID of the contents of the clicked link.
 * @property keyword The keyword of the contents of the clicked link.
 * @property currentCpId The CP-ID of the current screen.
 * @property includeThroughDomain Whether the through domain of [cdUrl] is reported.
 * @property currentScreenSubgenre The subgenre of the current screen.
 */
@Serializable
data class EventTransition(
    val currentScreenName: ScreenName,
    val destinationScreenName: ScreenName? = null,
    val cdUrl: CdUrl? = null,
    val buttonId: @Serializable(with = ButtonTargetSerializer::class) ButtonId? = null,
    val genre: String? = null,
    val title: String? = null,
    val cpId: String? = null,
    val cpName: String? = null,
    val articleId: String? = null,
    val keyword: String? = null,
    val currentCpId: String? = null,
    val userAction: UserAction? = null,
    val includeThroughDomain: Boolean = true,
    val currentScreenSubgenre: String? = null,
) : AnalyticsEvent() {

    override fun getName(): String = "event_transition"

    /**
     * Built once at construction, in this fixed key order. Null values stay in the list rather
     * than being dropped. The through domain is reported only when includeThroughDomain is true
     * and cdUrl is set, and the title passes through AnalyticsEvent.sanitize first.
     */
    val extra: List<Pair<String, String?>> = listOf(
        Pair("current_screen_name", currentScreenName.value),
        Pair("destination_screen_name", destinationScreenName?.value),
        Pair("action", userAction?.value),
        Pair("cd_LinkURL", cdUrl?.linkUrl),
        Pair("cd_LinkURLParameter", cdUrl?.linkUrlParameter),
        Pair("cd_ClickThroughDomain", if (includeThroughDomain && cdUrl != null) cdUrl.throughDomain else null),
        Pair("button_id", buttonId?.eventName),
        Pair("genre", genre),
        Pair("title", AnalyticsEvent.sanitize(title)),
        Pair("cp_id", cpId),
        Pair("cp_name", cpName),
        Pair("article_id", articleId),
        Pair("keyword", keyword),
        Pair("current_cp_id", currentCpId),
        Pair("current_screen_subgenre", currentScreenSubgenre),
    )

    /**
     * Returns the same list built at construction, so repeated reads cost nothing extra.
     */
    override fun getExtras(): List<Pair<String, String?>> =
        extra

    /**
     * Merges two EventTransitions, filling unset values of this one from [setParam].
     */
    fun merge(setParam: EventTransition): EventTransition {
        // currentScreenName always comes from this event, and the one in setParam is ignored. A
        // value from setParam is used only where this event's value is null, so it never overrides
        // a set value. includeThroughDomain is true in the merged event only when both sides hold
        // true.
        return EventTransition(
            currentScreenName = currentScreenName,
            destinationScreenName = destinationScreenName ?: setParam.destinationScreenName,
            cdUrl = cdUrl ?: setParam.cdUrl,
            buttonId = buttonId ?: setParam.buttonId,
            genre = genre ?: setParam.genre,
            title = title ?: setParam.title,
            cpId = cpId ?: setParam.cpId,
            cpName = cpName ?: setParam.cpName,
            articleId = articleId ?: setParam.articleId,
            keyword = keyword ?: setParam.keyword,
            currentCpId = currentCpId ?: setParam.currentCpId,
            userAction = userAction ?: setParam.userAction,
            includeThroughDomain = includeThroughDomain && setParam.includeThroughDomain,
            currentScreenSubgenre = currentScreenSubgenre ?: setParam.currentScreenSubgenre
        )
    }
}
