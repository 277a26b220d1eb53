package app.media.ui

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the result of loading the selectable tab categories (kind 0)
 * or the media category groups (other kinds) each time it is triggered.
 */
class TabSelectionCollector(
    private val kind: Int,
    private val owner: MediaViewModel,
) : suspend (FlowCollector<Result<Any?>>, Unit) -> Unit {

    /**
     * The load picked by kind finishes before anything is emitted, so each trigger emits exactly
     * one result.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Any?>>, value: Unit) {
        val result = if (kind == 0) {
            owner.getTabSelectableCategoryGroupUseCase.fetchTabCategories()
        } else {
            owner.getMediaCategoryGroupsUseCase.loadMediaCategories()
        }
        currentCoroutineContext().ensureActive()
        collector.emit(result)
    }
}
