/*
 * Runs one startup step for an app-initialization view model, chosen by case index, through a
 * suspend invoke. Each step calls use cases held by the view model. Some steps write their result
 * or error into its UI state flow through a compare-and-set retry. The tab-sync step can start the
 * push-topic step as a separate coroutine on the view model's global scope.
 */
package app.dispatch3

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import news.genre.PushCategory

class StartupTask(val viewModel: AppInitViewModel, val caseIndex: Int) {

    // Retries until the transformed state is stored without a concurrent change in between
    private fun <T> MutableStateFlow<T>.updateState(transform: (T) -> T) {
        while (true) {
            val oldValue = value
            if (compareAndSet(oldValue, transform(oldValue))) break
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // Subscribe push topics
            0 -> {
                viewModel.subscribePushTopicsUseCase()
            }

            // Sync user tabs, then subscribe push topics when required
            1 -> {
                // getOrThrow rethrows a failed sync, so in that case the state is not updated and
                // no subscription is launched.
                val result = viewModel.syncUserTabsUseCase().getOrThrow()
                viewModel.uiStateFlow.updateState { it.copy(syncUserTabResult = result) }
                if (result.shouldSubscribePersonalizeUrgent) {
                    // The subscription is launched on the global scope rather than awaited, so
                    // this step returns before the subscription finishes and does not depend on
                    // the caller's scope.
                    viewModel.globalCoroutineScope.launch {
                        StartupTask(viewModel, 0)(this)
                    }
                }
            }

            2 -> {
                // Only a failure has an effect here: getOrThrow throws it and the success value is
                // discarded.
                viewModel.initializeEditionsUseCase().getOrThrow()
            }

            // Fetch direct ads
            3 -> {
                viewModel.fetchBraviToUseCase.refreshBraviTo()
            }

            // Initialize the push service, then report the notification settings
            4 -> {
                val context = viewModel.applicationContext
                viewModel.loadFcmTokenUseCase.initializePushService()

                val hasPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

                // Reports settings for every PushCategory entry, together with the two
                // notification checks above, and passes null for isInitialActivation.
                viewModel.registerPushKeyUseCase.collectPushSettings(
                    PushCategory.entries.toTypedArray(),
                    hasNotificationPermission = hasPermission,
                    isNotificationListenerEnabled = notificationsEnabled,
                    isInitialActivation = null
                )
            }

            // Run startup sequence
            5 -> {
                viewModel.runStartupSequence()
            }

            // Run initialization and report a failure
            else -> {
                // Unlike cases 1 and 2, a failure here is not thrown. It is taken from the Result,
                // recorded in Crashlytics, printed, and stored as the UI state's error.
                val result = viewModel.runInitialization()
                val exception = result.exceptionOrNull()
                if (exception != null) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    exception.printStackTrace()
                    viewModel.uiStateFlow.updateState { it.copy(error = exception) }
                }
            }
        }
    }
}
