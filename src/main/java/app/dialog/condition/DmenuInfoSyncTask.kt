/*
 * Runs a sync step during launch once setup has finished. checkConditions looks only at the launch
 * condition. doWork syncs settings first, then reads the first login status emitted and, only when
 * logged in, updates the widget data.
 */
package app.dialog.condition

import account.AccountStatusReader
import account.SettingsSyncer
import account.WidgetSyncer
import app.coroutine2.SuspendLambdaDispatcher
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * dメニューから取得した情報でユーザー情報を同期するタスク
 * - Cookie取得
 * - ログイン状態のチェック
 * - ユーザー情報の更新
 */
class DmenuInfoSyncTask @Inject constructor(
    private val streamDaccountLoggedInUseCase: AccountStatusReader,
    private val updateByDmenuInfoIfNewerUseCase: WidgetSyncer,
    private val fetchDmenuCookieUseCase: SettingsSyncer
) : BaseWorker() {

    override fun getWorkerClass(): Class<*>? = null

    override suspend fun checkConditions(condition: app.launch.LaunchProcessCondition, workerInfos: List<BaseWorker>): Boolean {
        // LaunchConditionの状態だけで決定する
        // セットアップ完了後（shouldExecuteLaunchProcess = true）に実行可能
        return condition.shouldExecuteLaunchProcess
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        // ① Cookie取得はログイン状態に依らず実行
        fetchDmenuCookieUseCase.syncSettings()

        // ② ログイン状態のチェック
        if (!streamDaccountLoggedInUseCase().first()) {
            // Not being logged in still counts as success; only the user-info update is skipped,
            // and the settings sync above has already run.
            return true
        }

        // ③ ユーザー情報を更新
        updateByDmenuInfoIfNewerUseCase.update()

        // Success is reported whenever the calls above return without throwing.
        return true
    }
}
