/*
 * Holds suspend helpers that UI coroutines call. The first settles the follow timeline according
 * to its current view state, the second adds or removes a follow and then refreshes follow data,
 * and the third compares three input texts after a short pause. Each reports through the view
 * model or through the lambdas it is given, never through a return value.
 */
package app.ui2

import app.timeline2.CategoryEmpty
import app.timeline2.CategoryLoading
import app.timeline2.FollowTimelineViewModel
import app.timeline2.ScreenState
import app.timeline2.ViewState
import app.ui.progress.LoadingIndicator
import app.follow.FollowViewModel
import app.model.TargetId
import app.request.FollowRequest
import app.domain.addFollow
import com.ixvano.android.dmenunews.analytics.parameter.FollowFailed
import app.state.y2_2
import app.state.z0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("LongParameterList")
internal suspend fun loadFollowTimeline(
    timelineViewModel: FollowTimelineViewModel,
    onTabStateChanged: (Boolean) -> Unit,
    onLoadFinished: (Boolean) -> Unit,
    needsRefresh: Boolean,
    refreshUtils: LoadingIndicator,
    checkPending: z0_2<Boolean>,
    timelineState: y2_2<ViewState>,
) {
    // This reset happens on every call, whichever state branch follows.
    checkPending.value = false
    // A state that matches none of the three branches does nothing beyond the reset above.
    when (timelineState.value) {
        is ScreenState -> {
            timelineViewModel.refreshFollowTimeline()
            onTabStateChanged(false)
            onLoadFinished(false)
        }

        CategoryEmpty -> {
            onTabStateChanged(false)
            onLoadFinished(false)
        }

        is CategoryLoading -> {
            // needsRefresh のときはキャッシュ確認をせずに取り直す
            var isSuccess = false
            // When needsRefresh is true, isSuccess stays false, so the caches are always cleared.
            // Otherwise the cache check runs on the IO dispatcher, and a true result keeps the
            // caches.
            if (!needsRefresh) {
                isSuccess = withContext(Dispatchers.IO) {
                    timelineViewModel.isAddCache()
                }
            }
            if (!isSuccess) {
                timelineViewModel.clearTimelineAndAdCaches()
            }
            // Hiding the indicator and resetting the in-view handler happen whether or not the
            // caches were cleared.
            refreshUtils.hide()
            timelineViewModel.timelineItemInviewHandler.reset()
        }

    }
}

internal suspend fun updateFollow(
    viewModel: FollowViewModel,
    isFollowed: Boolean,
    targetId: String,
    name: String,
) {
    viewModel.pendingJob.m(null)
    // isFollowed false means the target is not yet followed, so this branch adds the follow; true
    // removes it in the else branch.
    if (!isFollowed) {
        val request = FollowRequest(TargetId(targetId), name, true, true, false, true)
        viewModel.addFollowUseCase.addFollow(request)
            .onSuccess {
                // Once the add succeeds, follow status is reloaded and its result is delivered on
                // the main dispatcher. The store refresh and sync below run afterwards, even if
                // the status load failed.
                viewModel.loadFollowStatusUseCase.execute()
                    .onSuccess { isEnabled ->
                        withContext(Dispatchers.Main) {
                            viewModel.onFollowStatusLoaded(isEnabled, request)
                        }
                    }
                    .onFailure {
                        withContext(Dispatchers.Main) {
                            viewModel.onFollowStatusFailed()
                        }
                    }
                viewModel.followStore.refresh()
                viewModel.followStore.sync()
            }
            .onFailure {
                // A failed add or remove only logs FollowFailed; the store is left unrefreshed.
                viewModel.eventLogger.send(FollowFailed, null)
            }
    } else {
        viewModel.removeFollowUseCase.execute(TargetId(targetId))
            .onSuccess {
                viewModel.followStore.refresh()
                viewModel.followStore.sync()
            }
            .onFailure {
                viewModel.eventLogger.send(FollowFailed, null)
            }
    }
}

@Suppress("LongParameterList")
internal suspend fun checkInputsMatch(
    text: String,
    confirmText: String,
    currentText: String,
    skipConfirm: Boolean,
    onSkip: () -> Unit,
    onMatchChanged: (Boolean) -> Unit,
    onConfirmed: () -> Unit,
) {
    // The comparison waits 500 ms, so if the coroutine is cancelled within that time nothing is
    // compared or reported.
    delay(500L)
    // All three strings must be equal. For example, text "abc", confirmText "abc" and currentText
    // "ab" report false.
    if (text == confirmText && confirmText == currentText) {
        q80.a_2.a.g(*emptyArray<Any>())
        // When skipConfirm is true, onSkip takes the place of both onMatchChanged(true) and
        // onConfirmed.
        if (skipConfirm) {
            onSkip()
            return
        }
        p6.d_2.g()
        onMatchChanged(true)
        onConfirmed()
    } else {
        onMatchChanged(false)
    }
}
