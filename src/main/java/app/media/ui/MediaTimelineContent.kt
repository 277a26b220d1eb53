/*
 * Builds the media timeline screen inside ProvideComposeRootRef. It turns the view model's paging
 * flow and state flows into Compose state, then passes them, together with the view model's
 * handlers and two MediaTimelineCallbacks instances, into one screen-building call. Each
 * collectAsStateWithLifecycle collection stops while the lifecycle is below STARTED and resumes
 * after that.
 */
package app.media.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ProvideComposeRootRef
import com.ixvano.android.dmenunews.ui.feature.media.MediaTimelineActivity

@Composable
fun MediaTimelineContent(
    activity: MediaTimelineActivity,
) {
    val analyticsService = activity.analyticsService
    ProvideComposeRootRef(false, activity.getArticleFontSizeUseCase(), analyticsService) {
        // LazyPagingItems is remembered across recompositions, and the same instance is passed to
        // the screen call below.
        val timelineItems = activity.viewModel.timelineFlow.collectAsLazyPagingItems()
        val alreadyReadArticles = activity.viewModel.alreadyReadArticles.collectAsStateWithLifecycle()

        // Mode 0 of MediaTimelineCallbacks serves as this result callback, and mode 1 goes to the
        // screen call below.
        com.google.android.gms.internal.measurement.g5_2.f(onResult = MediaTimelineCallbacks(activity, 0))

        // The lifecycle comes from the current LocalLifecycleOwner, and the initial value is shown
        // until the flow first emits.
        val articleStates =
            activity.viewModel.articleStates.collectAsStateWithLifecycle(
                initialValue = com.bumptech.glide.e_2.N(kotlin.collections.r0_2.c()),
                lifecycle = LocalLifecycleOwner.current.lifecycle,
            )

        android.support.v4.media.session.b_2.e(
            activity.viewModel.mediaTitle,
            activity.viewModel.mediaImage,
            activity.viewModel.timelineState.collectAsStateWithLifecycle(),
            activity.viewModel.clickEvents.collectAsStateWithLifecycle(),
            activity.viewModel.inviewEvents.collectAsStateWithLifecycle(),
            activity.viewModel::showFirstTabAddDialogEnd,
            activity::onBackPressed,
            timelineItems,
            com.bumptech.glide.e_2.P(alreadyReadArticles.value),
            activity.viewModel::requestAds,
            articleStates,
            MediaTimelineCallbacks(activity, 1),
            activity.viewModel::handleItemInview,
            activity.viewModel::clearInviewFlag,
            activity.viewModel.preloadAdvertisementCount,
            activity.viewModel.adsInfo,
            {
                // The lambda calls refresh with no arguments each time the screen invokes it.
                activity.viewModel.refresh()
            },
            h0.c2_2.c,
        )
    }
}
