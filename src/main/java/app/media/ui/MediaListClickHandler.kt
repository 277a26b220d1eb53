/*
 * Handles clicks on the media list, and mode picks the behaviour. In mode 0 the item is a Media:
 * the handler logs a transition event and then opens that media's timeline. In any other mode the
 * item is a MediaWithSelectState: the handler starts a visibility update in the view model's scope
 * and logs an add or delete event. The item is cast without a check, so an item of the wrong type
 * for the mode throws ClassCastException.
 */
package app.media.ui

import androidx.lifecycle.viewModelScope
import analytics.event.EventTransitionNone
import app.screen.MediaAdd
import app.analytics.target.MediaClick
import app.screen.MediaDelete
import app.screen.SettingTabMediaArticleList
import app.ranking.Media
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.Pages
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity
import kotlinx.coroutines.launch

class MediaListClickHandler(
    private val activity: MediaListActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(clickedItem: Any?) {
        when (mode) {
            0 -> {
                val media = clickedItem as Media
                // Log the click event for analytics
                activity.analyticsService.sendEvent(
                    EventTransition(
                        source = Pages.SettingTabMediaMediaList,
                        target = SettingTabMediaArticleList(mediaName = media.name),
                        element = MediaClick,
                        userAction = UserAction.Click,
                    ),
                )

                val mediaId = media.id.value
                val mediaName = media.name
                // A missing photo gives an empty string instead of null, so createIntent always
                // gets a non-null image value.
                val imageUrl = media.photo?.url ?: ""

                // Navigate to media timeline
                activity.startActivity(
                    MediaTimelineActivity.createIntent(
                        context = activity,
                        mediaId = mediaId,
                        mediaTitle = mediaName,
                        mediaImage = imageUrl,
                    ),
                )
            }

            else -> {
                val mediaWithSelectState = clickedItem as MediaWithSelectState
                val viewModel = activity.viewModelLazy.value
                // The update is launched in viewModelScope without waiting for it to finish, and
                // it is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.updateMediaVisibility(mediaWithSelectState)
                }

                // The target comes from the state as clicked: an unselected item logs MediaAdd,
                // and a selected one logs MediaDelete.
                activity.analyticsService.sendEvent(
                    EventTransitionNone(
                        source = Pages.SettingTabMediaMediaList,
                        target = if (!mediaWithSelectState.isSelected) MediaAdd else MediaDelete,
                        targetValue = mediaWithSelectState.media.name,
                        userAction = UserAction.Click,
                    ),
                )
            }
        }
    }
}
