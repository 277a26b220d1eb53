/*
 * Runs one of several follow-timeline actions on the view model, chosen by caseIndex, and returns
 * the result as Any?, or Unit when an action gives back nothing. The default branch builds the
 * follow screen's UI state from the user's tabs and the fetched categories.
 */
package app.ui2

import app.tabs2.CategoryId
import app.tabs2.TabId
import app.timeline2.CategoryLoading
import app.timeline2.ErrorUiState
import app.timeline2.FollowTimelineViewModel
import app.timeline2.LoadedUiState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class FollowCoroutine(
    val viewModel: FollowTimelineViewModel,
    val caseIndex: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        when (caseIndex) {
            0 -> {
                // Re-enters this class with case 5 on the IO dispatcher, so the follow tab is
                // removed off the calling thread; the removal's result is dropped.
                withContext(Dispatchers.IO) {
                    FollowCoroutine(viewModel, 5)(this)
                }
                Unit
            }

            1 -> {
                viewModel.refreshFollowTimeline()
                Unit
            }

            2 -> {
                viewModel.addUserTabUseCase(TabId("follow"))
                Unit
            }

            3 -> viewModel.isTimelineCacheValidUseCase(CategoryId("follow"))
                .also { Timber.d("isTimelineCacheValid=$it") }

            4 -> {
                viewModel.appStartupReporter.reportAppConfig()
                viewModel.appStartupReporter.reportLaunchDate()
                Unit
            }

            5 -> viewModel.removeUserTabUseCase("follow")

            else -> {
                // While any tab is still loading, report the loading state instead of fetching categories.
                if (viewModel.userTabs.value.any { it.tab.isLoading }) {
                    // Pauses 200 ms before returning CategoryLoading; no categories are fetched on
                    // this path.
                    delay(200L)
                    CategoryLoading
                } else {
                    val result = viewModel.getFollowCategoriesUseCase()
                    if (result.isSuccess) {
                        val categories = result.getOrNull()!!.categories
                        val followedIds = viewModel.userTabs.value.map { it.tab.id }
                        // Keeps only followable categories and marks each one followed when its id
                        // matches a user tab id; e.g. tabs [a, b] and followable categories [a, c]
                        // give a followed and c not followed.
                        LoadedUiState(
                            categories.asSequence()
                                .filter { it.isFollowable }
                                .map { it.copy(isFollowed = it.id in followedIds) }
                                .toImmutableList()
                        )
                    } else {
                        // A failed result that carries no exception still yields an error state,
                        // holding a plain Exception.
                        ErrorUiState(result.exceptionOrNull() ?: Exception())
                    }
                }
            }
        }
}
