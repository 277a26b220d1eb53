/*
 * Handles two actions on the media search screen, chosen by kind, and logs an analytics event for
 * each. Kind 0 opens the timeline of the chosen media and records a transition to its article
 * list. Any other kind hands a NewsLoadCoroutine, built with the id, name and isDelete flag, to
 * x60.b0_2.w and records which button was used. The untyped arguments are cast, so callers must
 * pass them in the order and types each branch expects.
 */
package app.media.ui

import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSearch
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity
import com.ixvano.android.dmenunews.ui.feature.media.SearchMediaActivity
import app.screen.MediaArticleList
import app.screen.MediaAdd
import app.screen.MediaDelete
import app.screen.SettingTabMediaArticleList
import analytics.event.EventTransitionNone
import app.ui2.NewsLoadCoroutine

class SearchMediaCallbacks(@JvmField val activity: SearchMediaActivity, @JvmField val kind: Int) :
    w30.l {
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val id = p1 as String
                val title = p2 as String
                val image = p3 as String
                val intent =
                    MediaTimelineActivity.Companion.createIntent(activity, id, title, image)
                // The destination screen name in the event is built from the same title passed to
                // the timeline.
                activity.startActivity(intent)
                activity.analyticsService.sendEvent(
                    EventTransition(
                        currentScreenName = SettingTabMediaSearch,
                        destinationScreenName = SettingTabMediaArticleList(title),
                        buttonId = MediaArticleList,
                        extra = UserAction.Click,
                    )
                )
            }

            else -> {
                val id = p1 as String
                val name = p2 as String
                val isDelete = p3 as Boolean
                val viewModel = activity.viewModelLazy.value as KeywordSearchViewModel
                x60.b0_2.w(
                    y5.n0_2.i(viewModel),
                    null,
                    null,
                    NewsLoadCoroutine(
                        viewModel, isDelete, id, name, null
                    ),
                    3
                )
                // The button id follows isDelete, so false logs MediaAdd and true logs
                // MediaDelete, and the keyword logged is the media name.
                activity.analyticsService.sendEvent(
                    EventTransitionNone(
                        screenName = SettingTabMediaSearch,
                        buttonId = if (!isDelete) MediaAdd else MediaDelete,
                        keyword = name,
                        userAction = UserAction.Click,
                    )
                )
            }
        }
        return Unit
    }
}
