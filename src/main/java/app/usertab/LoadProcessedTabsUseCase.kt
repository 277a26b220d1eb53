/*
 * Loads up to two tab lists from the processed-tab repository and bundles them into an
 * UpdateProcessedTabs inside a Result.
 */
package app.usertab

import app.continuations.ProcessedTabRepository
import app.ranking.UpdateProcessedTabs

/**
 * タブ一覧を読み込んで [UpdateProcessedTabs] として返す UseCase。
 *
 * 2 種類のタブリストを条件付きで取得し、両方まとめて1つのオブジェクトに格納する。
 * - [loadAll] が false の場合、1つ目のリストは空リストとなる
 * - [loadTabList] が false の場合、2つ目のリストは空リストとなる
 */
class LoadProcessedTabsUseCase(
    private val processedTabRepository: ProcessedTabRepository,
) {

    suspend fun loadProcessedTabs(
        loadAll: Boolean,
        loadTabList: Boolean,
    ): Result<UpdateProcessedTabs> = runCatching {
        // getOrThrow rethrows a repository failure inside runCatching, so either load failing
        // fails the whole Result; with both flags false no repository call is made.
        val all = if (loadAll) processedTabRepository.loadAllTabs().getOrThrow() else emptyList()
        val list = if (loadTabList) processedTabRepository.loadTabList().getOrThrow() else emptyList()
        UpdateProcessedTabs(all, list)
    }
}
