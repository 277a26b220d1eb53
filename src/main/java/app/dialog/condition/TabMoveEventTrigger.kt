/*
 * Shows the tab-move dialog and logs its A/B-test event when the remote bottom-bar configuration
 * has the test running and no follow tab yet, on a launch that is not the first app open.
 * checkConditions rejects first opens, and launches where the stored flag reports the dialog as
 * already shown, before fetching the bottom-bar list. The private helpers then read that list's
 * status, tab ids and test name.
 */
package app.dialog.condition

import analytics.event.TriggerFollowMoveABTest
import app.analytics2.AnalyticsService
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.startup.LaunchDateUseCase
import app.startup.LaunchInfoWrapper
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import dialog.events.ShowTabMoveDialog

class TabMoveEventTrigger(
    private val analyticsService: AnalyticsService,
    private val getMainBottomBarItemListUseCase: GetMainBottomBarItemListUseCase,
    private val getInAppMessageTabMoveShownUseCase: LaunchDateUseCase,
    private val getOpenAppCountUseCase: LaunchInfoWrapper
) : BaseWorker() {
    private val triggerClass: Class<ShowTabMoveDialog> = ShowTabMoveDialog::class.java
    override fun getWorkerClass(): Class<*> {
        return triggerClass
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        dispatcher.invoke(ShowTabMoveDialog())
        analyticsService.logEvent(TriggerFollowMoveABTest())
        return true
    }

    override suspend fun checkConditions(
        condition: LaunchProcessCondition,
        triggers: List<BaseWorker>
    ): Boolean {
        if (getOpenAppCountUseCase.getOpenAppCount() == 1) {
            return false
        } else if (hasExecuteInAppMessageTabMoveDialogShowAfterFollowFirst()) {
            return false
        }
        val mainBottomBarData = getMainBottomBarItemListUseCase.getMainBottomBarItemList()
        // All three must hold. For example, status "work_in_progress", no "follow" tab and a test
        // name other than "footer_tab_appdefault", on a launch-process run, returns true.
        if (
            isABTestStarted(mainBottomBarData.abtestStatus) &&
            !alreadyHasFollow(mainBottomBarData) &&
            condition.shouldExecuteLaunchProcess
        ) {
            return true
        }
        return false
    }

    private suspend fun hasExecuteInAppMessageTabMoveDialogShowAfterFollowFirst(): Boolean {
        // On success the loaded Boolean is returned unchanged. A failed load falls through to
        // false, so a storage error lets the dialog be considered again.
        getInAppMessageTabMoveShownUseCase.loadLaunchDate().onSuccess {
            return if (it) {
                true
            } else {
                false
            }
        }
        return false
    }

    private fun isABTestStarted(abtestStatus: String?): Boolean {
        // Only this exact status string counts. Null or any other value means the test has not
        // started.
        return abtestStatus == "work_in_progress"
    }

    private fun alreadyHasFollow(data: MainBottomBarItemList): Boolean {
        // A tab with id "follow" anywhere in the list, or the appdefault default tab, counts as
        // already having follow.
        return data.list.any { it.id == "follow" } || isABTestApplied(data)
    }

    //appdefault면 이미 적용한 거야
    private fun isABTestApplied(data: MainBottomBarItemList): Boolean {
        return data.abtest == "footer_tab_appdefault"
    }
}
