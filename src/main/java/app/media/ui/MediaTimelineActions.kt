package app.media.ui

import analytics.event.EventScreen
import androidx.lifecycle.viewModelScope
import app.article.SwitchingSuspendLambda
import app.navigation.AdDisplayId
import app.screen.SettingTabMediaArticleList
import ads.source.types.TimelineItem
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity
import display.keys.CategoryDisplayId
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

/**
 * Reports the article list's screen event and opens items tapped on the media timeline.
 */
class MediaTimelineActions(
    private val activity: MediaTimelineActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * kind 0 expects a Boolean and reports the screen view. Any other kind expects a tapped
     * TimelineItem. A value of the wrong type makes the cast throw.
     */
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val booleanValue = p1 as Boolean
                // The Boolean is forwarded unchanged as createFlag, and the screen name carries
                // the current media id.
                activity.analyticsService.send(
                    EventScreen(
                        screenName = SettingTabMediaArticleList(activity.viewModel.mediaId),
                        createFlag = booleanValue,
                    ),
                )
            }

            else -> {
                val item = p1 as TimelineItem

                val intents = MediaTimelineActivity.Companion
                val viewModel = activity.viewModel
                // The item is opened first. The follow-up work is then launched in the view model
                // scope, so it outlives this call.
                AdDisplayId.openItem(
                    viewModel.transitionHandler,
                    activity,
                    CategoryDisplayId(viewModel.categoryId),
                    item,
                    SettingTabMediaArticleList(viewModel.mediaId),
                )
                viewModel.viewModelScope.launch(
                    block = SwitchingSuspendLambda(viewModel, item, null, 4),
                )
            }
        }
    }
}
