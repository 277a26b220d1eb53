/*
 * Decides whether the launch sequence shows the push notification permission dialog, and records
 * the outcome once the dialog result comes back. checkConditions approves only during a launch
 * process or a launch from a local notification, while notifications are disabled and the stored
 * flag asks for the dialog. doWork only dispatches the dialog event. Completion arrives through
 * onRunWithBundle, which stores the shown flag and a request time and then reports the current
 * push settings.
 */
package app.dialog.condition

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.coroutine2.SuspendLambdaDispatcher
import app.launch.LaunchProcessCondition
import app.push.PushSettingsCollector
import dialog.events.ShowPushPermissionDialog
import kotlinx.coroutines.flow.first
import push.ObservePushPermissionDialogFlagUseCase
import push.SetAlreadyShownPushPermissionDialogRequestUseCase
import push.SetLastPushPermissionRequestedTimeMillisUseCase

class PushPermissionWorker(
    private val context: android.content.Context,
    private val streamRequireShownPushPermissionDialogUseCase: ObservePushPermissionDialogFlagUseCase,
    private val setAlreadyShownPushPermissionDialogRequestUseCase: SetAlreadyShownPushPermissionDialogRequestUseCase,
    private val setLastPushPermissionRequestedTimeMillisUseCase: SetLastPushPermissionRequestedTimeMillisUseCase,
    private val registerPushKeyUseCase: PushSettingsCollector
) : BaseWorker() {

    override fun getWorkerClass(): Class<*> {
        return ShowPushPermissionDialog::class.java
    }

    override suspend fun checkConditions(
        condition: LaunchProcessCondition,
        missingConditions: List<BaseWorker>
    ): Boolean {
        // Both flags false means neither a launch process nor a local-notification launch, so the
        // dialog is not considered.
        if (!condition.shouldExecuteLaunchProcess &&
            !condition.isLaunchedFromLocalNotification
        )
            return false
        val notificationManager =
            context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        val enabled = notificationManager.areNotificationsEnabled()
        // first() takes only the flag's current value rather than observing later changes.
        val requireShown = streamRequireShownPushPermissionDialogUseCase().first()
        // For example, notifications disabled and the flag true gives true; notifications enabled
        // gives false whatever the flag says.
        return enabled.not() && requireShown
    }

    override suspend fun onRunWithBundle(bundle: Bundle?) {
        super.onRunWithBundle(bundle)
        setAlreadyShownPushPermissionDialogRequestUseCase()
        // Only an explicit true under "key_show_again" stores the current time; false, a missing
        // key or a null bundle all store -1.
        if (bundle?.getBoolean("key_show_again") == true)
            setLastPushPermissionRequestedTimeMillisUseCase(System.currentTimeMillis())
        else
            setLastPushPermissionRequestedTimeMillisUseCase(-1L)
        // Every PushCategory entry is reported together with the live permission and enabled
        // states, and null as the last argument.
        val pushCategories = news.genre.PushCategory.entries.toTypedArray()
        val isNotificationGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val isNotificationEnabled = notificationManagerCompat.areNotificationsEnabled()
        registerPushKeyUseCase.collectPushSettings(
            pushCategories,
            isNotificationGranted,
            isNotificationEnabled,
            null
        )
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        dispatcher(ShowPushPermissionDialog())
        // Returning false keeps the step STARTED after run, so restoreFromBundle is what finishes
        // it.
        return false
    }

    companion object
}
