/*
 * Runs one campaign mission pass for a time given in seconds. It loads the campaign config, checks
 * that the campaign is active and fetches missions. It stops if the day's completed count has
 * reached the configured maximum, and otherwise calls the mission operation and logs article
 * events. Each early exit yields MissionUpdateResult.NotFound and the full path yields
 * MissionOutcome.Success, while thrown errors become a failed Result through runCatching.
 */
package app.marketing

import app.marketing2.MarketingConsentRepository
import app.marketing2.MarketingMissionRepository
import app.mission.AchievedMissionHandler
import missiontype.MissionFetchMode
import app.mission2.MissionId
import app.mission2.MissionOutcome
import app.mission.model.MissionOutput
import app.mission2.MissionUpdateResult
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import com.ixvano.android.dmenunews.domain.remoteconfig.model.DmnCampaignInfo
import daccount.auth.DAccountAuthRefresher
import logging.LogHolder
import remoteconfig.RemoteConfigRepository
import ru.getConfigValue

/**
 * キャンペーンのミッション完了判定・記事イベント送信を実行するユースケース。
 *
 * イベントを送信する際の判定に引数の [referenceTimeSec] を使用する。
 */
class MissionCampaignRunner(
    private val marketingRepository: MarketingMissionRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val dataStoreRepository: MarketingConsentRepository,
    private val missionHelper: AchievedMissionHandler,
    private val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
) {
    suspend operator fun invoke(referenceTimeSec: Long): Result<MissionOutput> {
        return runCatching {
            rpCookieAuthenticatorHelper.authenticateAndRun {

                val targetMissionId = MissionId("24a1ArticleMorning")
                // Converts seconds to the milliseconds used in the mission comparisons, so
                // 1,700,000,000 s becomes 1,700,000,000,000 ms, while the activity check below
                // still takes seconds.
                val nowMs = 1000 * referenceTimeSec

                // A missing or unreadable campaign config ends the run as NotFound rather than as
                // a failure.
                val config = remoteConfigRepository.getConfigValue<DmnCampaignInfo>("dmn_campaign_info_v1")
                    .getOrNull()
                    ?: return@authenticateAndRun MissionUpdateResult.NotFound

                if (!missionHelper.isCampaignActive(referenceTimeSec)) {
                    return@authenticateAndRun MissionUpdateResult.NotFound
                }

                // The first fetch keeps condition missions. Failures are retried, and certificate
                // or common errors escape to runCatching.
                var missionInfo = retryApi {
                    marketingRepository.getMissionInfo(
                        MissionFetchMode.BOTH,
                        excludeContinuous = true,
                        excludeConditionMission = false,
                        timeStamp = nowMs,
                    )
                }

                LogHolder.logger.debug()

                // True when some mission has the target's mission type and a window containing
                // nowMs, with both ends inclusive. Missions lacking a start or end time never
                // match.
                val isCampaignMission = missionInfo?.missions.orEmpty().any { mission ->
                    val startTime = mission.startTime
                    val endTime = mission.endTime
                    startTime != null && endTime != null &&
                            nowMs <= endTime.timeMs &&
                            startTime.timeMs <= nowMs &&
                            mission.missionId.missionType == targetMissionId.missionType
                }

                // Without such a mission, the list is replaced by one that excludes condition
                // missions, and that list drives the empty check and the count.
                if (!isCampaignMission) {
                    missionInfo = retryApi {
                        marketingRepository.getMissionInfo(
                            MissionFetchMode.BOTH,
                            excludeContinuous = true,
                            excludeConditionMission = true,
                            timeStamp = nowMs,
                        )
                    }
                }

                if (missionInfo?.missions.isNullOrEmpty()) {
                    return@authenticateAndRun MissionUpdateResult.NotFound
                }

                val completedCount = missionInfo?.countCompletedOnDate(targetMs = nowMs) ?: 0

                // With maxAchievableMissions of 3, a count of 3 or more stops here as NotFound,
                // while 2 goes on. A null list counts as 0.
                if (completedCount >= config.maxAchievableMissions) {
                    LogHolder.logger.debug()
                    return@authenticateAndRun MissionUpdateResult.NotFound
                }

                LogHolder.logger.debug()

                val missionResponse = retryApi { marketingRepository.fetchNewsMissionOperates() }

                LogHolder.logger.debug()

                // The retry flag is set to true only when the response asks for a retry. It is set
                // before the empty check below.
                if (missionResponse.isRequiredRetry)
                    dataStoreRepository.setShouldRetryUpdateMission(true)

                if (missionResponse.achievedMissions.isEmpty()) {
                    return@authenticateAndRun MissionUpdateResult.NotFound
                }

                // Re-reads status after the operation call so the event log gets the completed
                // count from after it, falling back to 0 when the result is null.
                val updatedCompletedCount = retryApi {
                    marketingRepository.getMissionInfo(
                        MissionFetchMode.STATUS,
                        excludeContinuous = true,
                        excludeConditionMission = true,
                        timeStamp = nowMs,
                    )
                }?.countCompletedOnDate(targetMs = nowMs) ?: 0

                missionHelper.logArticleEvents(
                    missionResponse,
                    updatedCompletedCount,
                    config.maxAchievableMissions
                )

                return@authenticateAndRun MissionOutcome.Success
            }
        }
    }

    // 最大 [maxAttempts] 回まで API を呼び出し、最初に成功した値を返す。証明書エラー・共通エラーは即座に再送出する。
    private inline fun <T> retryApi(maxAttempts: Int = 3, block: () -> Result<T>): T {
        var lastError: Throwable? = null
        // Because the function is inline, the return inside this lambda exits retryApi itself.
        // With the default of 3, fail, fail, succeed returns the third value, and three plain
        // failures throw NetworkErrorException carrying the last message. A CertificateException
        // on the first call is rethrown with no further attempts.
        repeat(maxAttempts) {
            val result = block()
            if (result.isSuccess) {
                return result.getOrThrow()
            }
            result.exceptionOrNull()?.let { error ->
                lastError = error
                if (error is CertificateException || error is CommonError) {
                    throw error
                }
            }
        }
        throw NetworkErrorException(6, "Repeat Api called detail=${lastError?.message}", null)
    }
}
