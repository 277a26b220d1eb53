package app.article

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 expects Boolean values and every other mode expects Loaded article details. Any other value type
 * throws ClassCastException.
 */
class MyListSyncCollector(val viewModel: ArticleDetailViewModel2, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val isSyncMode = value as Boolean
                val vm = viewModel
                val handler = vm.myListHandler
                // Outside sync mode the favorite tooltip's visibility is refreshed; entering it hides
                // the tooltip.
                if ((vm.isSyncing && !isSyncMode) || !isSyncMode) {
                    handler.updateFavoriteTooltipVisible(handler.hasMyPageTab())
                } else {
                    handler.favoriteTooltipVisibleState.value = false
                }
                vm.isSyncing = isSyncMode
            }
            else -> {
                viewModel.uiStateFlow.value = value as Loaded
            }
        }
    }
}
