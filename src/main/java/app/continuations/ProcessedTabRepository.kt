/*
 * Maps between ProcessedTabDao rows and the app's ProcessedTab model, where TabId wraps the row id
 * and the name and dialog flags copy across one to one. Every method wraps its DAO work in
 * runCatching, so exceptions from the DAO or from a missing row come back as a failed Result
 * rather than being thrown. saveTabs reuses saveTab for each tab inside one DAO transaction.
 */
package app.continuations

import app.data.database.ProcessedTabDao
import app.ranking.ProcessedTab
import app.tabs2.TabId

/**
 * 処理済みタブを永続化するためのリポジトリクラス。
 */
class ProcessedTabRepository(
        private val processedTabDao: ProcessedTabDao,
) {

    suspend fun loadAllTabs(): Result<List<ProcessedTab>> = runCatching {
        processedTabDao.loadAllTabs().map {
            ProcessedTab(
                    tabId = TabId(it.id),
                    tabName = it.name,
                    showAddDialog = it.showAddDialog,
                    showDeleteDialog = it.showDeleteDialog,
                )
        }
    }

    suspend fun loadTabList(): Result<List<ProcessedTab>> = runCatching {
        processedTabDao.loadTabList().map {
            ProcessedTab(
                    tabId = TabId(it.id),
                    tabName = it.name,
                    showAddDialog = it.showAddDialog,
                    showDeleteDialog = it.showDeleteDialog,
                )
        }
    }

    suspend fun loadTab(tabId: TabId): Result<ProcessedTab> = runCatching {
        // A null row from the DAO makes requireNotNull throw IllegalArgumentException, which
        // runCatching turns into a failed Result.
        requireNotNull(processedTabDao.loadTab(tabId.id)).let {
            ProcessedTab(
                    tabId = TabId(it.id),
                    tabName = it.name,
                    showAddDialog = it.showAddDialog,
                    showDeleteDialog = it.showDeleteDialog,
                )
        }
    }

    suspend fun saveTab(tab: ProcessedTab): Result<Unit> = runCatching {
        processedTabDao.runInTransaction(
                news.store.ProcessedTab(
                        id = tab.tabId.id,
                        name = tab.tabName,
                        showAddDialog = tab.showAddDialog,
                        showDeleteDialog = tab.showDeleteDialog,
                    )
            )
    }

    suspend fun saveTabs(tabs: List<ProcessedTab>): Result<Unit> = runCatching {
        // 一括保存は1つのトランザクション内で行う
        processedTabDao.withTransaction {
            // getOrThrow rethrows a failed save, which skips the remaining tabs and makes saveTabs
            // return that failure; an empty list saves nothing.
            tabs.forEach { saveTab(it).getOrThrow() }
        }
    }

    suspend fun hasTab(tabId: TabId): Result<Boolean> = runCatching {
        processedTabDao.hasTab(tabId.id)
    }
}
