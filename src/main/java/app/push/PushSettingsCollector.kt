/*
 * For each requested category, registers a push key whose allow flag combines a stored toggle (or
 * an override) with the OS-level notification state. Each registration is retried the same bounded
 * way as in PushOpeningRetryInvoker, and the successes are collected into a map keyed by category.
 * Any exception, including the one raised when retries run out, makes the whole call return a
 * failed Result.
 */
package app.push

import kotlinx.coroutines.flow.first
import android.os.Build
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import flow.continuation.ThemeSettingsManager
import news.genre.PushCategory
import push.RegisterPushKeyResult
import push2.PushRegistrationRepository

class PushSettingsCollector(
    private val pushServiceRepository: PushRegistrationRepository,
    private val settingRepository: ThemeSettingsManager,
) {
    suspend fun collectPushSettings(
        pushCategory: Array<PushCategory>,
        hasNotificationPermission: Boolean,
        isNotificationListenerEnabled: Boolean,
        isInitialActivation: Boolean?,
    ): Result<Map<PushCategory, RegisterPushKeyResult>> =
        runCatching {
            // Categories are handled one after another in array order. An empty array yields an
            // empty map, and for a repeated category associate keeps the later pair.
            pushCategory.map { category ->
                // pushトークン登録
                // Android NotificationをONにしていない場合はOFFにして登録
                val flow =
                    when (category) {
                        PushCategory.RANKING_MORNING -> settingRepository.isAllowRankingMorningNotification
                        PushCategory.RANKING_DAYTIME -> settingRepository.isAllowRankingDaytimeNotification
                        PushCategory.RANKING_EVENING -> settingRepository.isAllowRankingEveningNotification
                        PushCategory.RANKING_NIGHT -> settingRepository.isAllowRankingNightNotification
                        PushCategory.KEYWORD -> settingRepository.isAllowKeywordNotification
                    }
                // A non-null isInitialActivation replaces the stored toggle for every category, so
                // the flow is read with first() only when the flag is null.
                val nicRegistered = isInitialActivation ?: flow.first()
                // Android 13 and later check the runtime permission, and older versions check the
                // listener flag. For example, on SDK 34 with permission false and toggle true, the
                // key is registered with allowMessage false.
                val isRegister =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        hasNotificationPermission && nicRegistered
                    } else {
                        isNotificationListenerEnabled && nicRegistered
                    }

                // Up to three attempts; certificate and common errors are rethrown at once
                var lastError: Throwable? = null
                var retryCount = 0
                val maxRetryCount = 3
                var result: Result<RegisterPushKeyResult>
                while (true) {
                    // Three failed calls leave retryCount at 3, so the next pass throws before
                    // calling the repository again.
                    if (retryCount >= maxRetryCount) {
                        throw NetworkErrorException(6, "Repeat Api called detail=${lastError?.message}", null)
                    }
                    result =
                        pushServiceRepository.registerPushKey(
                            type = category,
                            allowMessage = isRegister,
                        )
                    if (result.isSuccess) {
                        break
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        lastError = error
                        if (error is CertificateException || error is CommonError) {
                            throw error
                        }
                    }
                    retryCount++
                }

                // The loop exits only through break after a success, so getOrThrow here returns
                // the value rather than throwing.
                category to result.getOrThrow()
            }.associate { it }
        }
}
