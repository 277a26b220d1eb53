/*
 * Builds the analytics event named event_transition_none, which records a button id, a keyword and
 * a user action for the current screen. Its extras are held in a list built once at construction
 * and returned by getExtras. equals and hashCode use the five constructor properties.
 */
package analytics.event

import app.screen.AnalyticsEvent as ButtonId
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction

/**
 * スクリーン遷移しないイベント
 *
 * @param currentScreenName スクリーン名
 * @param currentScreenSubgenre ナビゲーションタグ「サブジャンル名」
 */
class EventTransitionNone(
    val currentScreenName: ScreenName,
    val buttonId: ButtonId?,
    val keyword: String? = null,
    val userAction: UserAction?,
    val currentScreenSubgenre: String? = null,
) : AnalyticsEvent() {

    /**
     * title is always sent as null; button_id carries the eventName of buttonId, or null when
     * buttonId is null.
     */
    private val params: List<Pair<String, Any?>> =
        listOf(
            // スクリーン
            "current_screen_name" to currentScreenName.value,
            "button_id" to buttonId?.eventName,
            "title" to null,
            "keyword" to keyword,
            "action" to userAction?.value,
            "current_screen_subgenre" to currentScreenSubgenre
        )

    override fun getName() = "event_transition_none"
    override fun getExtras() = params

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTransitionNone) return false

        if (currentScreenName != other.currentScreenName) return false
        if (buttonId != other.buttonId) return false
        if (keyword != other.keyword) return false
        if (userAction != other.userAction) return false
        if (currentScreenSubgenre != other.currentScreenSubgenre) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentScreenName.hashCode()
        result = 31 * result + (buttonId?.hashCode() ?: 0)
        result = 961 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (userAction?.hashCode() ?: 0)
        result = 31 * result + (currentScreenSubgenre?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "EventTransitionNone(currentScreenName=$currentScreenName, buttonId=$buttonId, title=null, keyword=$keyword, userAction=$userAction, currentScreenSubgenre=$currentScreenSubgenre)"
}
