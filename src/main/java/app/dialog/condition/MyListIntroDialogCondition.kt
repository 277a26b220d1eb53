/*
 * Decides on launch whether to show the my-list intro dialog and emits its trigger.
 * checkConditions rejects, in this order: launches that neither run the launch process nor come
 * from a local notification, users who already saw the intro, bottom bars without a mypage item,
 * and launch counts below a threshold. That threshold depends on the version code stored for the
 * previous launch. doWork emits MyListIntroDialogTrigger, and onPrepare saves the intro as shown.
 */
package app.dialog.condition

import app.activitystack2.Repository
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.sync2.IsMyListIntroShownUseCase
import app.sync2.SetIntroDialogShownUseCase
import dialog.events.MyListIntroDialogTrigger
import kotlinx.coroutines.flow.first

/**
 * マイリストイントロダイアログのCondition。
 */
class MyListIntroDialogCondition(
    private val applicationLaunchInfoRepository: Repository,
    private val isMyListIntroShownUseCase: IsMyListIntroShownUseCase,
    private val setIntroDialogShownUseCase: SetIntroDialogShownUseCase,
    private val getMainBottomBarItemListUseCase: GetMainBottomBarItemListUseCase,
) : BaseWorker() {

    companion object {
        /**
         * Matched against bottom bar item ids, so the dialog needs this tab to be present.
         */
        const val MYPAGE_BOTTOM_BAR_ID = "mypage"
        const val MIN_APP_LAUNCH_COUNT_SHOW_INTRO_DIALOG_NEW_INSTALL_USER = 3
        const val MIN_APP_LAUNCH_COUNT_SHOW_INTRO_DIALOG_OLD_INSTALL_USER = 1
        /**
         * A previous version code below this marks an old install, which needs one launch instead
         * of three.
         */
        const val MIN_VC_CODE_FOR_NEW_INSTALL_USER_MYLIST_DIALOG = 421000
    }

    override fun getWorkerClass(): Class<*> = MyListIntroDialogTrigger::class.java

    override suspend fun checkConditions(launchProcessCondition: LaunchProcessCondition, lastInBackgroundLaunchTime: List<BaseWorker>): Boolean {
        // 自動起動でも、通知や広告からの起動でもないばあい処理をしない
        if (
            !launchProcessCondition.shouldExecuteLaunchProcess &&
            !launchProcessCondition.isLaunchedFromLocalNotification

        ) {
            return false
        }
        // 一度表示したことがあるなら表示しない。
        if (isMyListIntroShownUseCase.isMyListIntroShown()) {
            return false
        }
        // マイページがボトムタブにないなら表示しない
        val myPageItem = getMainBottomBarItemListUseCase.getMainBottomBarItemList().list.firstOrNull {
            it.id == MYPAGE_BOTTOM_BAR_ID
        }
        if (myPageItem == null) {
            return false
        }
        // Both values are read once, as the first emission of each repository flow.
        val appLaunchCount = applicationLaunchInfoRepository.appLaunchCount.first()
        // 前回起動時のVCコードを取得
        val previousVersionCode = applicationLaunchInfoRepository.versionCode.first()
        // 前回起動時のvcコードが下回っていたらoldinstallだと判断
        val isOldInstallUser = previousVersionCode < MIN_VC_CODE_FOR_NEW_INSTALL_USER_MYLIST_DIALOG
        // oldとnewでしきい値を変える。
        val thresholdLaunchCount = if (isOldInstallUser) {
            MIN_APP_LAUNCH_COUNT_SHOW_INTRO_DIALOG_OLD_INSTALL_USER
        } else {
            MIN_APP_LAUNCH_COUNT_SHOW_INTRO_DIALOG_NEW_INSTALL_USER
        }
        if (appLaunchCount < thresholdLaunchCount) {
            return false
        }
        // A launch that only came from a local notification passed the first check but fails here,
        // because only shouldExecuteLaunchProcess counts at this point.
        return (launchProcessCondition.shouldExecuteLaunchProcess)
    }

    override suspend fun doWork(emitEventFlow: SuspendLambdaDispatcher): Boolean {
        emitEventFlow(MyListIntroDialogTrigger())
        return false
    }

    override suspend fun onPrepare() {
        setIntroDialogShownUseCase.saveSetting(true)
    }
}
