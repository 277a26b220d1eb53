/*
 * Turns taps on the media settings screen into analytics events and follow-up actions, with the
 * branch chosen by kind. Kind 0 toggles a provider category: it logs an add or delete event with
 * no transition and launches the change in the view model scope. Kind 1 logs a transition to the
 * sub-category screen and opens AreaRegionsActivity. Any other kind logs a transition to the media
 * list and opens it for the tapped category.
 */
package app.media.ui

import analytics.event.EventTransitionNone
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsService
import android.content.Intent
import app.media.ui.ProviderCategoryWithSelectState as ProviderCategorySelection
import app.publish.PublishById
import app.ranking.GenreCategory
import app.screen.CategoryTap
import app.screen.MediaAdd
import app.screen.MediaDelete
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaMediaList
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaSubCategory
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity
import com.ixvano.android.dmenunews.ui.feature.media.MediaListActivity
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

/**
 * Handles user interactions from the tab selection and category lists.
 */
class MediaClickHandler(
    private val analyticsService: AnalyticsService,
    private val activity: MediaActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // An argument of another type throws ClassCastException here; the same holds for
                // GenreCategory in the other branches.
                val selectState = value as ProviderCategorySelection
                // The event names the action the tap performs: a selected entry is reported as
                // MediaDelete, an unselected one as MediaAdd.
                val eventId = if (selectState.isSelected) {
                    MediaDelete.INSTANCE
                } else {
                    MediaAdd.INSTANCE
                }

                analyticsService.send(
                    EventTransitionNone(
                        currentScreenName = SettingTabMediaTop,
                        buttonId = eventId,
                        userAction = UserAction.Click,
                        keyword = selectState.providerCategory.title,
                    ),
                )

                // The publish work runs in the view model scope, so it continues after this
                // handler returns and is cancelled when the view model is cleared.
                activity.viewModel.viewModelScope.launch(
                    block = PublishById(activity.viewModel, selectState, null, 6),
                )
            }

            1 -> {

                val model = value as GenreCategory

                analyticsService.send(
                    EventTransition(
                        currentScreenName = SettingTabMediaTop,
                        destinationScreenName = SettingTabMediaSubCategory,
                        buttonId = CategoryTap.INSTANCE,
                        userAction = UserAction.Click,
                        title = model.name,
                    ),
                )
                // The tapped category is not passed to the area screen; only the analytics event
                // records its name.
                val intent = Intent(activity, AreaRegionsActivity::class.java)
                activity.startActivity(intent)


            }

            else -> {

                val model = value as GenreCategory

                analyticsService.send(
                    EventTransition(
                        currentScreenName = SettingTabMediaTop,
                        destinationScreenName = SettingTabMediaMediaList,
                        buttonId = CategoryTap.INSTANCE,
                        userAction = UserAction.Click,
                        title = model.name,
                    ),
                )
                // The list screen receives the category's id and name.
                val intent = MediaListIntents.createIntent(activity, model.id.id, model.name)
                activity.startActivity(intent)
            }
        }
    }
}
