/*
 * Returns a mission ID only while that mission is unachieved, by fetching mission info in an
 * authenticated call and matching it against group and mission IDs from Remote Config.
 */
package app.startup

import app.marketing2.MarketingMissionRepository
import missiontype.AchievementStatus
import missiontype.MissionFetchMode
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TargetMissionInfo
import javax.inject.Inject
import daccount.auth.DAccountAuthRefresher as RpCookieAuthenticatorHelper
import ru.RemoteConfigRepository
import ru.getConfigValue

class TargetMissionIdUseCase @Inject constructor(
    private val marketingRepository: MarketingMissionRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val rpCookieAuthenticatorHelper: RpCookieAuthenticatorHelper,
) {
    /**
     * Any exception from authentication, fetching or lookup yields null, so null covers both a
     * failure and no target.
     */
    suspend fun fetchTargetMissionId(): String? = try {
        rpCookieAuthenticatorHelper.authenticateAndRun {
            // A failed or empty fetch ends the block with null before Remote Config is read.
            val missionInfo = marketingRepository
                .getMissionInfo(
                    responseType = MissionFetchMode.BOTH,
                    excludeContinuous = true,
                    excludeConditionMission = true,
                    timeStamp = null,
                )
                .getOrNull()
                ?: return@authenticateAndRun null

            // Remote Config から対象ミッション情報を取得
            val targetInfo = remoteConfigRepository
                .getConfigValue<TargetMissionInfo>("event_send_mission")
                .getOrNull()
                ?: TargetMissionInfo()

            // When Remote Config has no usable value, the IDs of a default TargetMissionInfo() are
            // matched instead.
            val targetMissionId = targetInfo.missionId

            // ミッション情報から対象IDを探す
            val missionGroup = missionInfo.missionGroups
                ?.firstOrNull { it.missionGroupId == targetInfo.missionGroupId }

            // A missing group, missing mission or other status all return null; only an exact
            // NOT_ACHIEVED match returns the configured ID.
            val targetMission = missionGroup
                ?.mission
                ?.firstOrNull { it.missionId.value == targetMissionId }

            // 未達成のミッションのみ対象とする
            if (targetMission?.missionStatus == AchievementStatus.NOT_ACHIEVED) {
                targetMissionId
            } else {
                null
            }
        }
    } catch (e: Exception) {
        null
    }
}
