/*
 * Shows a dialog about tabs added by an update and persists them once the dialog is prepared.
 * checkConditions loads processed tabs and approves only when addTabs is non-empty, keeping the
 * result in processedTabs. Otherwise it logs a cleanup analytics event. doWork and onPrepare read
 * that same field, so checkConditions must run before them.
 */
package app.dialog.condition

import app.analytics2.AnalyticsService
import app.launch.LaunchProcessCondition
import app.coroutine2.SuspendLambdaDispatcher
import app.usertab.LoadProcessedTabsUseCase
import app.usertab.SaveProcessedTabsUseCase
import dialog.events.ShowForceUpdateTabAddDialog
import logging.LogHolder

class TabsCleanupWorker(
    private val getUpdateProcessedTabsUseCase: LoadProcessedTabsUseCase,
    private val unMarkUpdateProcessedTabsUseCase: SaveProcessedTabsUseCase,
    private val analyticsService: AnalyticsService
) : BaseWorker() {

    /**
     * Stays null until checkConditions finds added tabs, and is never cleared afterwards.
     */
    private var processedTabs: app.ranking.UpdateProcessedTabs? = null

    override fun getWorkerClass(): Class<*> {
        return ShowForceUpdateTabAddDialog::class.java
    }

    override suspend fun checkConditions(
        condition: LaunchProcessCondition,
        missingConditions: List<BaseWorker>
    ): Boolean {
        if (!condition.shouldExecuteLaunchProcess &&
            !condition.isLaunchedFromLocalNotification
        )
            return false
        // Here the flag is used only as a local yes/no result and is not passed to any dispatcher.
        val loadingFlag = LoadingFlag()
        // A failed load is treated the same as a result with no added tabs.
        getUpdateProcessedTabsUseCase.loadProcessedTabs(loadAll = true, loadTabList = false).getOrNull()?.let {
            if (it.addTabs.isNotEmpty()) {
                LogHolder.logger.logError(it.addTabs.toString())
                processedTabs = it
                loadingFlag.handled = true
            }
        }
        if (loadingFlag.handled.not())
            analyticsService.logTabsCleanup()
        return loadingFlag.handled
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        // With no stored tabs, the method returns true without dispatching anything.
        dispatcher(ShowForceUpdateTabAddDialog(processedTabs ?: return true))
        return true
    }

    override suspend fun onPrepare() {
        super.onPrepare()
        LogHolder.logger.logError(processedTabs.toString())
        // Nothing is saved when checkConditions found no added tabs.
        val theProcessedTabs = processedTabs ?: return
        unMarkUpdateProcessedTabsUseCase.saveProcessedTabs(theProcessedTabs)

    }


}
