/*
 * Runs one suspend call chosen by kind and returns its result.
 */
package tabs

import kotlinx.coroutines.flow.first

/**
 * Runs one of the [TabsViewModel] calls, selected by [kind].
 */
class TabLoadingLambda(private val viewModel: TabsViewModel, private val kind: Int) {
    suspend fun invoke(): Any? {
        return when (kind) {
            0 -> viewModel.setAddedDefaultTabFlagUseCase.clearUserTabs()
            // first() suspends until the stream emits once, then stops collecting.
            1 -> viewModel.streamUserTabUseCase.repository.streamTabs().first()
            else -> viewModel.getDefaultTabsUseCase.loadDefaultTabs()
        }
    }
}
