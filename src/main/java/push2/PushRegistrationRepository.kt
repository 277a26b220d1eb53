/*
 * Registers this device's push key and reports notification openings to a remote push API, keeping
 * one data ID per category in a local DAO and the FCM token in a shared state holder. syncFcmToken
 * fetches the token from FirebaseMessaging and stores it in that holder. Both registration calls
 * read whatever value the holder has at that moment. registerPushKey saves the data ID returned by
 * the server, which registerOpeningResult later reads back. Both calls authenticate with basic
 * credentials built from the category and turn every failure, including unknown result codes, into
 * a failed Result.
 */
package push2

import app.config3.SharedInstance
import app.data.database.PushDataIdDao
import app.state2.PushRegistrationApi
import app.state2.StateHolder
import news.genre.PushKeyStatus
import news.genre.OpeningResultStatus
import news.genre.PushCategory
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvano.android.dmenunews.data.notification.push.model.parameter.RegisterOpeningResultRequestBody
import com.ixvano.android.dmenunews.data.notification.push.model.parameter.RegisterPushKeyRequestBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import logging.LogHolder
import news.store.PushDataId
import okhttp3.Credentials
import push.RegisterPushKeyResult
import push.RegisterPushOpeningResult
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class PushRegistrationRepository(
    private val pushApiService: PushRegistrationApi,
    private val pushDataIdDao: PushDataIdDao,
    private val fcmTokenDataSource: StateHolder,
    private val applicationConfig: SharedInstance,
    private val firebaseMessaging: FirebaseMessaging,

    ) {
    /**
     * Suspends until the Firebase token task completes. A failed task throws out of this method,
     * because no runCatching wraps this call.
     */
    suspend fun syncFcmToken() {
        firebaseMessaging.token.await()
            .let { token ->
                LogHolder.logger.debug()
                fcmTokenDataSource.state.value = token
            }
    }

    suspend fun registerPushKey(
        type: PushCategory,
        allowMessage: Boolean,
    ): Result<RegisterPushKeyResult> {
        // runCatching turns network, DAO and result-mapping exceptions into Result.failure, so
        // callers check the returned Result instead of catching exceptions.
        return runCatching {
            val datastreamTypeId = type.datastreamTypeId
            // Takes only the flow's current emission. It is null when no data ID is stored for
            // this category yet, so a first registration sends dataId as null.
            val pushDataId = pushDataIdDao.findFlow(datastreamTypeId).first()?.dataId
            val fcmToken = fcmTokenDataSource.state.first() as String?
            val api = pushApiService.registerPushKey(
                authorization = Credentials.basic(type.datastreamTypeId, type.password),
                body = RegisterPushKeyRequestBody(
                    serviceId = datastreamTypeId,
                    dataId = pushDataId,
                    deviceToken = fcmToken,
                    permissionFlag = if (allowMessage) "1" else "0",
                    appVerCode = applicationConfig.versionCode.toString(),
                )
            )
            // The server's dataId replaces the stored one before the result code is checked. It is
            // therefore saved even when the code is unknown and the call then fails.
            pushDataIdDao.insertOrUpdate(
                PushDataId(
                    serviceId = datastreamTypeId,
                    dataId = api.dataId,
                )
            )
            // Each of the six listed codes maps to one PushKeyStatus. Any other code, for example
            // "000000004", throws and comes back as a failure. permissionFlag is true only for the
            // exact string "1".
            RegisterPushKeyResult(
                result = when (api.result) {
                    "000000000" -> PushKeyStatus.NEW_REGISTRATION
                    "000000001" -> PushKeyStatus.EXISTING_KEY_UPDATE
                    "000000002" -> PushKeyStatus.CHANGE_PERMISSION_STATUS
                    "000000003" -> PushKeyStatus.REGISTERED_KEY
                    "100000000" -> PushKeyStatus.NO_PERMISSION_SETTING
                    "999999999" -> PushKeyStatus.NO_DATA
                    else -> throw UnsupportedOperationException("Unhandled result: ${api.result}")
                },
                dataId = api.dataId,
                deviceToken = api.deviceToken,
                registrationId = api.registrationId,
                permissionFlag = api.permissionFlag == "1"
            )
        }
    }

    suspend fun registerOpeningResult(
        pushCategory: PushCategory,
        pushLogId: String,
        keyGetTime: Long,
        pushOpenedTime: Long,
    ): Result<RegisterPushOpeningResult> {
        return runCatching {
            val datastreamTypeId = pushCategory.datastreamTypeId
            // Uses the one-shot find rather than the flow. The value read here is the data ID
            // saved by an earlier registerPushKey.
            val datastreamData = pushDataIdDao.find(datastreamTypeId)?.dataId
            val existingDatastreamData: String?
            val newDeviceToken: String?
            if(datastreamData.isNullOrBlank()) {
                existingDatastreamData = datastreamData
                newDeviceToken = fcmTokenDataSource.state.first() as String?
            }else{
                existingDatastreamData = datastreamData
                newDeviceToken = null
            }

            // keyGetTime and pushOpenedTime are epoch milliseconds, rendered by formatTimestamp as
            // fixed 14-digit strings.
            val body = RegisterOpeningResultRequestBody(
                serviceId = datastreamTypeId,
                messageId = pushLogId,
                dataId = existingDatastreamData,
                deviceToken = newDeviceToken,
                notifiedTime = keyGetTime.formatTimestamp(),
                openedTime = pushOpenedTime.formatTimestamp(),
            )
            body.toString()
            LogHolder.logger.debug()
            val api = pushApiService.registerOpeningResult(
                authorization = Credentials.basic(pushCategory.datastreamTypeId, pushCategory.password),
                body = body
            )
            // Only "000000000" and "999999999" are mapped. Any other result throws into the failed
            // Result.
            RegisterPushOpeningResult(
                result = when (api.result) {
                    "000000000" -> OpeningResultStatus.SUCCESS
                    "999999999" -> OpeningResultStatus.NO_DATA
                    else -> throw UnsupportedOperationException("Unhandled result: ${api.result}")
                }
            )
        }
    }


    private companion object {
        /**
         * Formats epoch milliseconds as yyyyMMddHHmmss in Tokyo time, so 0 becomes
         * "19700101090000" because Tokyo is UTC+9. A new SimpleDateFormat is built on each call,
         * so no formatter instance is shared between calls.
         */
        fun Long.formatTimestamp(): String {
            return SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN)
                .also { format ->
                    format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                }
                .format(this)
        }
    }
}
