/*
 * Brings the locally stored user tab list in line with the tab groups fetched from the default-tab
 * repository. invoke fetches default and force tabs, removes user tabs that are both visited and
 * bannered, and seeds the list from the default tabs if it was empty. It then runs
 * updateFeatureTabs, syncTabNames and insertFeatureTabs in that order, and each of these reloads
 * the user tabs from the repository. ProcessedTab records mark which force tabs were already
 * handled and carry the add and delete dialog flags. Any exception thrown along the way becomes a
 * failed Result.
 */
package app.usertab

import app.activitystack2.Repository
import app.continuations.ProcessedTabRepository
import app.continuations.UserTabRepository
import repository.DefaultTabRepository
import app.ranking.AddPlaceLocation
import app.ranking.DefaultTab
import app.ranking.ForceTab2
import app.ranking.ProcessedTab
import app.ranking.SyncUserTabResult
import app.ranking.TabGroups
import app.ranking.UserTab
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import kotlinx.coroutines.flow.first

class TabSync(
    private val defaultTabRepository:DefaultTabRepository,
    private val userTabRepository: UserTabRepository,
    private val processedTabRepository: ProcessedTabRepository,
    private val applicationLaunchInfoRepository: Repository
) {

    /**
     * 強制タブの取得・保存とタブリストの取得を行うUseCase。
     *
     * @return 同期結果、または失敗
     */
    suspend operator fun invoke(): Result<SyncUserTabResult> {
        // runCatching turns every throw inside into Result.failure, including getOrThrow failures
        // and the NetworkErrorException from repeatApiCall.
        return runCatching {
            // Fetch default tabs with retries
            val defaultTabsResult = repeatApiCall(MAX_RETRY_COUNT) { defaultTabRepository.getDefaultTabs() }

            // 訪問済みかつデフォルトのユーザタブを削除する
            val userTabs = userTabRepository.loadTabs().getOrThrow()
            // The emptiness check below uses this list as loaded before these removals, so a list
            // emptied only by them is not reseeded.
            userTabs.forEach {
                if(it.showAddNoticeBanner && it.visited) {
                    userTabRepository.removeTabByName(tabName = it.id.id)
                }
            }

            // ユーザタブが存在しない場合はローカルにタブを保存
            if (userTabs.isEmpty()) {
                // Seeded tabs are visited with no banner, so the removal step above never deletes
                // them.
                val initialUserTabs = defaultTabsResult.defaultTabs.map { removeAddDialogVisitedTab ->
                    UserTab(
                        id = removeAddDialogVisitedTab.id,
                        name = removeAddDialogVisitedTab.name,
                        isSortable = removeAddDialogVisitedTab.isSortable,
                        isDeletable = removeAddDialogVisitedTab.isDeletable,
                        visited = true,
                        showAddNoticeBanner = false
                    )
                }
                userTabRepository.saveTabs(tabs = initialUserTabs)
            }

            // 強制タブをUserTabに反映
            updateFeatureTabs(defaultTabsResult.forceTabs)

            // UserTabのnameと強制タブ・通常タブのnameを比較して異なる場合は同じ名前に更新
            syncTabNames(defaultTabsResult.forceTabs, defaultTabsResult.defaultTabs)

            // 強制タブを追加
            insertFeatureTabs(defaultTabsResult.forceTabs)

            SyncUserTabResult(defaultTabsResult.shouldSubscribePersonalizeUrgent)
        }
    }

    /**
     * Calls apiCall up to maxRetryCnt times and returns the first success. CertificateException
     * and CommonError are rethrown at once. After all attempts fail, it throws
     * NetworkErrorException carrying the last failure's message; with 3 timeouts, that means three
     * calls and then the throw.
     */
    private suspend fun repeatApiCall(maxRetryCnt: Int, apiCall: suspend () -> Result<TabGroups>): TabGroups {
        var exception: Throwable? = null

        repeat(maxRetryCnt) {
            val result = apiCall()
            // The return inside the success lambda leaves repeatApiCall itself, because repeat and
            // fold are inline.
            result.fold( { tabGroups ->
                return tabGroups
            }, { throwable ->
                exception = throwable
                // 認証エラーと共通エラーはリトライせずにそのまま投げる
                if (throwable is CertificateException || throwable is CommonError) throw throwable
            })
        }

        throw NetworkErrorException(
            6,
            "Repeat Api called detail=${exception?.message}",
            null
        )
    }

    suspend fun updateFeatureTabs(forceTabs: List<ForceTab2>) {
        // Only the first emitted launch count is read. Null counts as 0, so 0 or null gives false
        // and a count of 2 gives true.
        val isInitialLaunch = applicationLaunchInfoRepository.appLaunchCount.first()
        val showDialog = (isInitialLaunch ?: 0) != 0

        val userTabs = userTabRepository.loadTabs().getOrThrow()

        // ユーザータブ内の特集タブをfiltering
        // 見つからない場合（＝取得した強制タブリストの対象の特集タブに対して）、ユーザータブから削除
        val noticeTabs = userTabs.filter { userTab ->
            userTab.id.id.startsWith("feature_") && forceTabs.none { it.id == userTab.id }
        }
        // Each user tab whose id starts with "feature_" but is missing from the fetched force tabs
        // is removed.
        noticeTabs.forEach {
            userTabRepository.removeTabById(tabId = it.id)

            // 処理済みタブを取得し、削除ダイアログの表示有無を更新
            val currentHasTabResult = processedTabRepository.loadTab(it.id)
            // Only an existing processed record is updated; a failed load saves nothing.
            currentHasTabResult.onSuccess { s ->
                processedTabRepository.saveTab(
                    tab = s.copy(showDeleteDialog = showDialog)
                )
            }
        }
    }

    suspend fun syncTabNames(
        forceTabs: List<ForceTab2>,
        defaultTabs: List<DefaultTab>
    ) {
        // UserTabのnameと強制タブ・通常タブのnameを比較して異なる場合は同じ名前に更新
        val userTabs = userTabRepository.loadTabs().getOrThrow()
        // A force tab with the same id wins over a default tab. Tabs matching neither, or whose
        // name already matches, are skipped.
        userTabs.forEach { targetTab ->
            /** IDが同じ強制タブ、なければ通常タブを検索 */
            val syncTab = forceTabs.firstOrNull { tab ->
                tab.id == targetTab.id
            }?.let { it.id to it.name } ?: defaultTabs.firstOrNull { tab ->
                tab.id == targetTab.id
            }?.let { it.id to it.name }
            if (syncTab == null) return@forEach
            if (syncTab.second == targetTab.name) return@forEach

            // 更新直前に再読み込みしてから名前を更新
            val updateNameUserTabs = userTabRepository.loadTabs().getOrThrow().map { userTab ->
                if (userTab.id == syncTab.first) {
                    userTab.copy(name = syncTab.second)
                } else {
                    userTab
                }
            }
            // The saved list was reloaded just above, so renames saved for earlier tabs in this
            // loop are kept. There is one save per renamed tab.
            userTabRepository.saveTabs(tabs = updateNameUserTabs)

            // The processed record, if present, takes the same new name.
            processedTabRepository.loadTab(targetTab.id).onSuccess { tab ->
                processedTabRepository.saveTab(tab = tab.copy(tabName = syncTab.second))
            }

        }
    }

    // 追加位置の直前となるインデックスを返す
    private fun nextFeatureAddIndex(addPlaceLocation: AddPlaceLocation, userTabs: List<UserTab>): Int {
        // Returns the index after which to insert, because the caller adds 1. If "genre_top" or
        // "flash" is absent, indexOfFirst gives -1 and the tab goes to index 0. LAST yields
        // size-1, which appends. For [genre_top, flash, x], LIVE gives 1, so the insertion lands
        // at 2.
        return when (addPlaceLocation) {
            AddPlaceLocation.FIRST -> userTabs.indexOfFirst { it.id.id == "genre_top" }
            AddPlaceLocation.LAST -> userTabs.size -1
            AddPlaceLocation.LIVE -> userTabs.indexOfFirst { it.id.id == "flash" }
        }
    }

    /**
     * 指定された仕様に従って強制タブをユーザータブリストに追加する
     */
    suspend fun insertFeatureTabs(forceTabs: List<ForceTab2>) {
        // This list stays untouched so it can be compared with the mutable copy at the end.
        val userTabs = userTabRepository.loadTabs().getOrThrow()

        val updateUserTabs = userTabs.toMutableList()

        val isInitialLaunch = applicationLaunchInfoRepository.appLaunchCount.first()

        // Each insert is placed against the list including earlier inserts. So two FIRST tabs A
        // then B end up as genre_top, B, A.
        for (it in forceTabs) {
            // 強制タブ判定およびIDバリデーション
            if (!isFeatureIdValid(it)) continue

            // すでに処理済みのタブが存在しているか
            if (processedTabRepository.hasTab(tabId = it.id).getOrThrow()) continue

            updateUserTabs.add(index = nextFeatureAddIndex(addPlaceLocation = it.addPlaceLocation, userTabs = updateUserTabs) + 1,
                element = UserTab(
                    id = it.id,
                    name = it.name,
                    isSortable = it.isSortable,
                    isDeletable = it.isDeletable,
                    visited = false,
                    showAddNoticeBanner = true
                )
            )

            // Saving this record makes hasTab true, so later syncs skip this tab while the record
            // exists.
            val newProcessedTab = ProcessedTab(
                tabId = it.id,
                tabName = it.name,
                showAddDialog = (isInitialLaunch ?: 0) != 0,
                showDeleteDialog = false
            )

            processedTabRepository.saveTab(tab = newProcessedTab)
        }

        // Uses list equality, so the list is saved only when at least one tab was inserted.
        if (userTabs != updateUserTabs) {
            userTabRepository.saveTabs(updateUserTabs)
        }
    }

    private fun isFeatureIdValid(forceTag: ForceTab2): Boolean {
        // The id prefix matches the one updateFeatureTabs uses to find stale feature tabs.
        return forceTag.id.id.startsWith("feature_") && forceTag.name.isNotEmpty() && forceTag.isForce
    }

    companion object {
        /**
         * This is the total number of attempts, counting the first call.
         */
        private const val MAX_RETRY_COUNT = 3
    }
}
