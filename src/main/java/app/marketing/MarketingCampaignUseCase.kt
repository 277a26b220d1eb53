/*
 * Reports marketing mission achievements for a campaign and logs the resulting events.
 * fetchCampaignResult runs its work inside the auth refresher's block. It returns Skipped early
 * when the remote campaign config is missing, the session cookie value is absent or false, or the
 * stored retry flag is absent or false. Otherwise it sends an empty achievement report and updates
 * the retry flag. It then fetches mission status and passes both results to the mission handler
 * for event logging, and any thrown error ends up as a failed Result.
 */
package app.marketing

import ru.getConfigValue
import ss.DAccountAuthRepository
import app.marketing2.MarketingConsentRepository
import app.marketing2.MarketingMissionRepository
import app.mission.AchievedMissionHandler
import app.mission2.AchievedMissionsData
import app.mission2.MissionInfoResult
import app.mission2.MissionOutcome
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import com.ixvano.android.dmenunews.domain.remoteconfig.model.DmnCampaignInfo
import daccount.auth.DAccountAuthRefresher
import kotlinx.coroutines.flow.first
import logging.LogHolder
import missiontype.MissionFetchMode
import remoteconfig.RemoteConfigRepository

class MarketingCampaignUseCase(
    private val marketingRepository: MarketingMissionRepository,
    private val dAccountAuthRepository: DAccountAuthRepository,
    private val dataStoreRepository: MarketingConsentRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val missionHelper: AchievedMissionHandler,
    private val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
) {
    /**
     * マーケティング記事キャンペーンを同期し、ミッション達成状況をレポートする。
     */
    suspend fun fetchCampaignResult(): Result<MissionOutcome> = runCatching {
        rpCookieAuthenticatorHelper.authenticateAndRun {
            // The campaign config supplies the cap on achievable missions that is later passed to
            // logArticleEvents.
            val campaignInfo =
                remoteConfigRepository.getConfigValue<DmnCampaignInfo>("dmn_campaign_info_v1")
                    .getOrNull() ?: return@authenticateAndRun MissionOutcome.Skipped
            val isLoggedIn =
                dAccountAuthRepository.sessionCookieReader.first() ?: return@authenticateAndRun MissionOutcome.Skipped
            if (!isLoggedIn) return@authenticateAndRun MissionOutcome.Skipped
            val isGranted =
                dataStoreRepository.getShouldRetryUpdateMission().first() ?: return@authenticateAndRun MissionOutcome.Skipped
            if (!isGranted) return@authenticateAndRun MissionOutcome.Skipped

            // 最大3回リトライする（証明書エラー・共通エラーは即時スロー）
            val missionStatus: AchievedMissionsData = run {
                // There are up to three attempts: the first success leaves the block with its
                // value, and a CertificateException or CommonError is rethrown at once. For
                // example, two failures followed by a success use the third response, while three
                // failures fall through to the NetworkErrorException below, which carries the last
                // error's message.
                var lastError: Throwable? = null
                repeat(3) {
                    // The report is sent with an empty list, and its response carries the achieved
                    // missions and whether the server wants a retry.
                    marketingRepository.reportNewAchievements(emptyList())
                        .onSuccess { return@run it }
                        .onFailure { error ->
                            lastError = error
                            if (error is CertificateException || error is CommonError) throw error
                        }
                }
                throw NetworkErrorException(6, "Repeat Api called detail=${lastError?.message}", null)
            }
            LogHolder.logger.logError("CampaignUseCase missionStatus: $missionStatus")
            // The retry flag is reset unless the server asks for a retry. This happens before the
            // empty-achievements check, so it applies even when the call ends in Skipped.
            if (missionStatus.isRequiredRetry.not()) {
                dataStoreRepository.setShouldRetryUpdateMission(false)
            }
            if (missionStatus.achievedMissions.isEmpty()) {
                return@authenticateAndRun MissionOutcome.Skipped
            }

            // 最大3回リトライする（証明書エラー・共通エラーは即時スロー）
            val missionResult: MissionInfoResult? = run {
                // The same three-attempt rule as the report loop above applies here.
                var lastError: Throwable? = null
                repeat(3) {
                    marketingRepository.getMissionInfo(MissionFetchMode.STATUS, true, true, null)
                        .onSuccess { return@run it }
                        .onFailure { error ->
                            lastError = error
                            if (error is CertificateException || error is CommonError) throw error
                        }
                }
                throw NetworkErrorException(6, "Repeat Api called detail=${lastError?.message}", null)
            }
            // This counts the missions completed on the current date by the device clock, and
            // falls back to 0 when the fetch yields null.
            val todayAchievedCount = missionResult?.countCompletedOnDate(System.currentTimeMillis()) ?: 0
            missionHelper.logArticleEvents(
                missionStatus,
                todayAchievedCount,
                campaignInfo.maxAchievableMissions
            )
            missionHelper.logTabAddEvents(missionStatus)
            // Success is returned only after both calls succeeded and both event logs ran.
            MissionOutcome.Success
        }
    }
}
