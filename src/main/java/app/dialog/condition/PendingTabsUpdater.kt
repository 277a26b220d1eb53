/*
 * Checks for removed tabs during launch and, if any exist, emits a dialog event for them.
 * checkConditions loads the processed tabs and keeps a result with a non-empty removeTabs list in
 * pendingUpdateTabs. onPrepare saves that kept value back through the save use case, and doWork
 * dispatches ShowForceUpdateTabRemoveDialog with it. The field is the only state these calls
 * share. If checkConditions has not stored a value on the same instance, both calls act as if
 * there were no removed tabs.
 */
package app.dialog.condition

import app.analytics2.AnalyticsService
import app.coroutine2.SuspendLambdaDispatcher
import app.ranking.UpdateProcessedTabs
import app.usertab.LoadProcessedTabsUseCase
import app.usertab.SaveProcessedTabsUseCase
import dialog.events.ShowForceUpdateTabRemoveDialog
import javax.inject.Inject
import logging.LogHolder

/**
 * 削除済みタブのダイアログを表示する必要があるかのチェックを行うクラス
 *
 * このクラスが、以下の両方を担う：
 * 1. 削除済みタブの有無をチェックして pendingUpdateTabs に保存
 * 2. ダイアログ表示を実行（ShowForceUpdateTabRemoveDialog を発行する）
 */
class PendingTabsUpdater @Inject constructor(
    private val getUpdateProcessedTabsUseCase: LoadProcessedTabsUseCase,
    private val unMarkUpdateProcessedTabsUseCase: SaveProcessedTabsUseCase,
    private val analyticsService: AnalyticsService
) : BaseWorker() {

    /**
     * ダイアログ表示のために保持する更新対象タブ情報
     */
    private var pendingUpdateTabs: UpdateProcessedTabs? = null

    /**
     * ダイアログ表示のクラスを返す
     */
    override fun getWorkerClass(): Class<*>? = dialog.events.ShowForceUpdateTabRemoveDialog::class.java

    /**
     * checkConditions() で保存した削除済みタブがあればダイアログ表示を発行する
     */
    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        // With nothing stored, success is returned and no dialog is dispatched.
        val updateProcessedTabs = pendingUpdateTabs ?: return true // 削除済みタブがない
        dispatcher(ShowForceUpdateTabRemoveDialog(updateProcessedTabs))
        return true
    }

    /**
     * 実行条件をチェックする
     * @return 削除済みタブがある場合 true
     */
    override suspend fun checkConditions(condition: app.launch.LaunchProcessCondition, workerInfos: List<BaseWorker>): Boolean {
        // 初期化完了フラグ（shouldExecuteLaunchProcess）が立っているか、
        // ローカル通知からの起動（isLaunchedFromLocalNotification）の場合のみ実行可能
        if (!condition.shouldExecuteLaunchProcess && !condition.isLaunchedFromLocalNotification) {
            return false
        }

        // A failed load becomes null through getOrNull and is handled like an empty removeTabs
        // list, so the method returns false.
        var hasPending = false
        // 1. 削除済みタブの取得
        val addTabsResult = getUpdateProcessedTabsUseCase.loadProcessedTabs(
            loadAll = false,
            loadTabList = true
        )
            .getOrNull()

        // 2. 削除済みタブがあるか判定
        addTabsResult?.takeIf { it.removeTabs.isNotEmpty() }?.also {
            LogHolder.logger.logError("removeTabs = ${it.removeTabs}")
            pendingUpdateTabs = it
            hasPending = true
        }

        if (!hasPending) {
            // This tracking runs both when the load failed and when removeTabs is empty.
            analyticsService.trackNoPendingTabs()
        }

        return hasPending
    }

    /**
     * 保持している更新対象タブのマークを解除する
     */
    override suspend fun onPrepare() {
        super.onPrepare()
        LogHolder.logger.logError("onPrepare: pendingUpdateTabs = ${pendingUpdateTabs}")
        // Nothing is saved when no pending tabs were stored.
        pendingUpdateTabs?.let { unMarkUpdateProcessedTabsUseCase.saveProcessedTabs(it) }
    }
}
