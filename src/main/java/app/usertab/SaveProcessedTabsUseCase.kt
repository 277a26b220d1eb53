/*
 * Merges added and removed tabs into one list, resetting their dialog flags, and saves it;
 * failures are not caught here.
 */
package app.usertab

import app.continuations.ProcessedTabRepository
import app.ranking.ProcessedTab
import app.ranking.UpdateProcessedTabs

/**
 * タブの変更を永続化する UseCase。
 *
 * 変更後のタブ構成 [UpdateProcessedTabs] を受け取り、
 * ダイアログ表示フラグをリセットした上で [processedTabRepository] に保存する。
 */
class SaveProcessedTabsUseCase(
    private val processedTabRepository: ProcessedTabRepository,
) {

    suspend fun saveProcessedTabs(updateProcessedTabs: UpdateProcessedTabs) {
        val tabs = mutableListOf<ProcessedTab>()
        tabs.addAll(updateProcessedTabs.addTabs.map { it.copy(showAddDialog = false) })
        // Added tabs come first, then removed ones; each copy resets only its own dialog flag and
        // keeps the other unchanged.
        tabs.addAll(updateProcessedTabs.removeTabs.map { it.copy(showDeleteDialog = false) })
        processedTabRepository.saveTabs(tabs.toList())
    }
}
