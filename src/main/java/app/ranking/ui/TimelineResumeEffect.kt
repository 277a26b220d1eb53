package app.ranking.ui

import analytics.event.EventScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.paging.compose.LazyPagingItems
import app.advert.AdvertisementRefresher
import app.analytics2.AnalyticsService
import app.coroutines.ResetFlagCallback
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.domain.timeline.article.model.TimelineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Resume body: logs the screen event and starts an ad refresh when this tab is selected and
 * visible. It returns the pause/dispose callback.
 */
class TimelineResumeEffect(
    val isSelected: Boolean,
    val isVisible: Boolean,
    val isRefreshing: Boolean,
    val analytics: AnalyticsService,
    val screenName: ScreenName,
    val gid: Int?,
    val viewModel: RankingViewModel,
    val coroutineScope: CoroutineScope,
    val wasSelectedState: MutableState<Boolean>,
    val isSuppressedState: State<Boolean>,
    val adsTypeState: MutableState<Boolean>,
    val pagingItems: LazyPagingItems<List<TimelineItem>>,
    val refreshTargetState: MutableState<Any?>,
    val isShownState: MutableState<Boolean>
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        // Compared before the update below, so this is true only on the first resume after the
        // selection flipped.
        val selectionChanged = wasSelectedState.value != isSelected
        wasSelectedState.value = isSelected

        if (isSelected && isVisible) {
            // Nothing is logged or refreshed while a refresh is running or while suppressed.
            if (!isRefreshing && !isSuppressedState.value) {
                analytics.onEvent(
                    EventScreen(
                        screenName = screenName,
                        gid = gid,
                        adsType = adsTypeState.value,
                        genreId = viewModel.genreId
                    )
                )
                val refresher = AdvertisementRefresher(
                    selectionChanged,
                    viewModel,
                    pagingItems,
                    refreshTargetState,
                    null,
                    8
                )

                // Not awaited, so the flags below are set before the refresh finishes.
                coroutineScope.launch(block = refresher as suspend CoroutineScope.() -> Unit)

                // Reset after being reported, so later events send false until something sets it
                // again.
                adsTypeState.value = false
                viewModel.lastSelectedIndex.clear()
                isShownState.value = true
            }
        }

        // Returned in every case, even when nothing ran above, so pause or dispose always gets the
        // callback for isShownState.
        return ResetFlagCallback(scope, isShownState, 3)
    }
}
