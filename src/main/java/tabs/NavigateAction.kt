/*
 * Opens one of four add-tab screens from the tab sort screen and logs the transition. The kind
 * given at construction selects the screen: 0 is the keyword list, 1 regions, 2 genres, and any
 * other value media. Each branch starts the activity first and then sends an EventTransition from
 * SettingTabTop to the matching screen, with the matching add button and a click action.
 */
package tabs

import android.content.Intent
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabGenreParent
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordList
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.genre.GenreActivity
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity
import app.keyword.ui.PickupKeywordsIntents
import app.region3.AreaRegionsIntents
import app.screen.TabAddGenre
import app.screen.TabAddKeyword
import app.screen.TabAddMedia
import app.screen.TabAddRegion
import app.analytics2.AnalyticsService

class NavigateAction(
    @JvmField val `$context`: SettingTabSortActivity,
    @JvmField val `$analyticsService`: AnalyticsService,
    @JvmField val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The keyword and region screens are opened through intents built by their own
                // helpers, while the genre and media screens use explicit Intents on their
                // activity classes.
                `$context`.startActivity(PickupKeywordsIntents.createIntent(`$context`))
                `$analyticsService`.send(EventTransition(SettingTabTop, SettingTabKeywordList, buttonId = TabAddKeyword.instance, userAction = UserAction.Click))
            }
            1 -> {
                `$context`.startActivity(AreaRegionsIntents.createIntent(`$context`))
                `$analyticsService`.send(EventTransition(SettingTabTop, SettingTabRegionTop, buttonId = TabAddRegion.instance, userAction = UserAction.Click))
            }
            2 -> {
                `$context`.startActivity(Intent(`$context`, GenreActivity::class.java))
                `$analyticsService`.send(EventTransition(SettingTabTop, SettingTabGenreParent, buttonId = TabAddGenre.instance, userAction = UserAction.Click))
            }
            else -> {
                // This branch is reached for kind 3 and for every value not matched above, so any
                // unlisted kind also opens the media screen.
                `$context`.startActivity(Intent(`$context`, MediaActivity::class.java))
                `$analyticsService`.send(EventTransition(SettingTabTop, SettingTabMediaTop, buttonId = TabAddMedia.instance, userAction = UserAction.Click))
            }
        }
    }
}
