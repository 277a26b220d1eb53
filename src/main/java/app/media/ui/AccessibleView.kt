/*
 * Renders the media screen as a two-argument callable whose branch is picked by kind, ignoring
 * both arguments and returning Unit. Any kind other than 0 builds a themed container from the
 * activity's analytics service and article font size, with a new kind 0 instance as its content.
 * Kind 0 reads the view model's state flows, builds the click handlers and passes them all to
 * AppUtils.MediaScreen.
 */
package app.media.ui

import app.actions.AnalyticsActivityAction
import app.analytics2.AnalyticsService
import app.dispatch.ActionDispatcher
import app.theme.ThemeHost
import app.ui.util.AppUtils
import com.ixvano.android.dmenunews.ui.feature.media.MediaActivity
import kotlin.jvm.functions.Function2

/**
 * Content of the media settings screen; kind 1 wraps the screen (kind 0) in the app theme.
 */
class AccessibleView(
    private val activity: MediaActivity,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModelLazy = activity.viewModelLazy
                // The cast throws if the theme host supplies a value that is not an
                // AnalyticsService.
                val analyticsService = ThemeHost.LocalAnalyticsService.current as AnalyticsService

                val uiState = jk.t1_2.l(viewModelLazy.value.uiState)
                val activityAction = ActionDispatcher(activity, 5)
                // In MediaClickHandler, kind 0 toggles a provider, kind 1 opens the area regions
                // screen and kind 2 opens the media list for a category.
                val onProviderClick = MediaClickHandler(analyticsService, activity, 0)
                val trackedAction = AnalyticsActivityAction(15, analyticsService, activity)
                val onAreaClick = MediaClickHandler(analyticsService, activity, 1)
                val onCategoryClick = MediaClickHandler(analyticsService, activity, 2)
                val pendingDeleteMedia = jk.t1_2.l(viewModelLazy.value.pendingDeleteMedia)
                val value = viewModelLazy.value
                // A bound reference, so the dialog callback always targets this view model
                // instance.
                val onFirstTabAddDialogEnd = (value::showFirstTabAddDialogEnd)
                AppUtils.MediaScreen(
                    uiState,
                    activityAction,
                    onProviderClick,
                    trackedAction,
                    onAreaClick,
                    onCategoryClick,
                    pendingDeleteMedia,
                    onFirstTabAddDialogEnd,
                    h0.c2_2.c,
                )
                return Unit
            }

            else -> {
                val analyticsService = activity.analyticsService
                val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                // The font size is read once, each time the container is built.
                ThemeHost.ThemedContainer(
                    false,
                    getArticleFontSizeUseCase.execute(),
                    analyticsService,
                    AccessibleView(activity, 0),
                )
                return Unit
            }
        }
    }
}
