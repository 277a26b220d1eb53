/*
 * Reports the TabAdd campaign mission as achieved when a campaign window from remote config is
 * open and the session cookie reader yields true, then re-fetches mission status and sends
 * analytics events. syncMissions runs the whole sequence under a Mutex it never waits on, so an
 * overlapping call returns NotReported at once. Each repository call goes through
 * executeWithRetry, which rethrows CertificateException and CommonError immediately and otherwise
 * retries a fixed number of times before throwing NetworkErrorException. runCatching turns any of
 * those throws into a failed Result.
 */
package app.mission

import analytics.event.EventCampaignClear
import analytics.event.EventCampaignClearTabAdd
import analytics.event.EventCampaignDailyMissionClear
import ss.DAccountAuthRepository
import app.analytics2.AnalyticsService
import app.marketing2.MarketingConsentRepository
import app.marketing2.MarketingMissionRepository
import app.mission2.AchievedMissionsData
import app.mission2.MissionId
import app.mission2.MissionUpdateResult
import missiontype.AchievementStatus
import missiontype.MissionCategory
import missiontype.MissionFetchMode
import missiontype.determineMissionCategory
import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.common.throwable.CertificateException
import com.ixvano.android.dmenunews.domain.common.throwable.CommonError
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import com.ixvano.android.dmenunews.domain.remoteconfig.model.DmnCampaignInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlin.reflect.typeOf
import timber.log.Timber

class AchievedMissionHandler(
    private val marketingRepository: MarketingMissionRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val dAccountAuthRepository: DAccountAuthRepository,
    private val dataStoreRepository: MarketingConsentRepository,
    private val analyticsService: AnalyticsService,
) {
    companion object {
        /**
         * Attempts for both getMissionInfo calls; the acceptOperateIds report uses
         * REPORT_RETRY_COUNT_MAX instead.
         */
        private const val RETRY_COUNT_MAX = 3
        private const val REPORT_RETRY_COUNT_MAX = 2
    }

    /** 同時実行を防ぐためのロック */
    private val throttle = Mutex()

    /**
     * Returns AchievedMissions only when the report credited at least one mission and the status
     * re-fetch succeeded. Every early exit yields NotReported, and errors come back as a failed
     * Result.
     */
    suspend fun syncMissions(): Result<MissionUpdateResult> {
        var isLockAcquired = false
        return runCatching {
            Timber.d("AchievedMission_throttle isLocked=${throttle.isLocked}")
            // tryLock does not suspend, so a second caller gets NotReported rather than queueing
            // behind the running sync.
            if (throttle.isLocked || !throttle.tryLock(this)) {
                return@runCatching MissionUpdateResult.NotReported
            }
            // Set only after the lock is taken, so the also block unlocks only a lock this call
            // holds. Unlocking a Mutex that is not held would throw.
            isLockAcquired = true

            // 現在時刻を取得（ミリ秒、キャンペーン判定は秒単位）
            val currentTimeMillis = System.currentTimeMillis()
            // Integer division drops the milliseconds, so 1700000000999 becomes 1700000000. This
            // matches the second-based bounds in the campaign config, while the fetches keep the
            // millisecond value.
            val currentTime = currentTimeMillis / 1000

            // キャンペーン開催中か確認
            if (!isCampaignActive(currentTime)) {
                return@runCatching MissionUpdateResult.NotReported
            }

            // リトライ付きでミッション情報を取得
            val missionInfo = executeWithRetry(
                maxRetries = RETRY_COUNT_MAX,
            ) { marketingRepository.getMissionInfo(
                responseType = MissionFetchMode.BOTH,
                excludeContinuous = true,
                excludeConditionMission = false,
                timeStamp = currentTimeMillis,
            ) }

            // 条件を満たす場合はミッション達成を報告
            val tabAddMission = missionInfo?.findTabAddMissionAt(currentTimeMillis)
                ?: return@runCatching MissionUpdateResult.NotReported
            // MEMO 達成済みの場合は処理を終える
            if (tabAddMission.missionStatus == AchievementStatus.ACHIEVED) {
                // An already achieved TabAdd mission is not reported again, so no report call or
                // event follows.
                return@runCatching MissionUpdateResult.NotReported
            }
            Timber.d("AchievedMission_ReportMissions $tabAddMission")

            // 必要な操作IDだけ送信
            val achievedMissionsData = executeWithRetry(
                maxRetries = REPORT_RETRY_COUNT_MAX,
            ) { marketingRepository.acceptOperateIds(
                operateIds = listOf("TabAdd")
            ) }
            Timber.d("AchievedMission_ReportMissions $achievedMissionsData")
            // Runs before the empty check, so the retry flag is set even when nothing was
            // achieved.
            if (achievedMissionsData.isRequiredRetry) {
                dataStoreRepository.setShouldRetryUpdateMission(true)
            }

            if (achievedMissionsData.achievedMissions.isEmpty()) {
                // An empty list means nothing was credited, so the status re-fetch and the
                // analytics events are skipped.
                return@runCatching MissionUpdateResult.NotReported
            }

            // ミッションのステータスを再取得
            executeWithRetry(
                maxRetries = RETRY_COUNT_MAX,
            ) { marketingRepository.getMissionInfo(
                responseType = MissionFetchMode.STATUS,
                excludeContinuous = true,
                excludeConditionMission = true,
                timeStamp = currentTimeMillis,
            ) }

            // ミッションリスポンスからイベント送信
            logTabAddEvents(achievedMissionsData)

            // The re-fetch result is discarded and only its success matters. If it fails after
            // retries, the call becomes a failed Result even though the report already went
            // through, and no events are sent.
            return@runCatching MissionUpdateResult.AchievedMissions
        }.also {
            Timber.d("AchievedMission_throttle_reset")
            // Runs on success and failure alike, because runCatching has already caught any
            // exception.
            if (isLockAcquired) {
                throttle.unlock()
            }
        }
    }

    /**
     * キャンペーンが現在開催中かどうかを判定
     */
    suspend fun isCampaignActive(currentTime: Long): Boolean {
        // リモートコンフィグから情報取得
        val campaignConfig = remoteConfigRepository.getConfigValue(
            "dmn_campaign_info_v1",
            typeOf<DmnCampaignInfo>(),
        ).getOrNull() as? DmnCampaignInfo ?: return false
        Timber.d("AchievedMission_RemoteConfig $campaignConfig")

        // キャンペーン開催か判断
        val isTabRankingOpen = currentTime in campaignConfig.startDatetime..campaignConfig.endDatetime
        // Both ends of the range are inclusive: with start 100 and end 200, times 100 and 200 both
        // count as open. Past this check, the result depends on the first session cookie value
        // being exactly true.
        if (!isTabRankingOpen) {
            return false
        }

        // dアカウントの状態を確認
        return dAccountAuthRepository.sessionCookieReader.first() == true
    }


    /**
     * リトライ機能付きで操作を実行
     */
    private suspend fun <T: Any?> executeWithRetry(
        maxRetries: Int,
        operation: suspend () -> Result<T>
    ): T {
        // Keeps the latest non-fatal failure so that its message can go into the final exception.
        var lastException: Throwable? = null
        repeat(maxRetries) {
            // The onSuccess return is a non-local return from executeWithRetry. With maxRetries 3,
            // two failures followed by a success return the third result, while three failures
            // fall through to the throw.
            operation().fold(
                onSuccess = { result -> return result },
                onFailure = { exception ->
                    lastException = exception
                    when (exception) {
                        is CertificateException -> throw exception

                        is CommonError -> throw exception

                        else -> Unit
                    }
                }
            )
        }
        // The cause is null, so the last failure survives only as its message in detail. A
        // maxRetries of 0 reaches this line directly with a null message.
        throw NetworkErrorException(
            errorCode = 6,
            detail = "Repeat Api called detail=${lastException?.message}",
            cause = null
        )
    }

    /**
     * Article ミッション達成のログ送信
     */
    fun logArticleEvents(
        achievedMissionsData: AchievedMissionsData,
        achievedDailyCount: Int,
        dailyMissionTotal: Int
    ) {
        // 達成したミッション数の分ログを送信
        achievedMissionsData.missionIds.forEach { missionId ->
            when (MissionId(missionId).determineMissionCategory()) {
                // One event is sent per ARTICLE id, so two ARTICLE ids in missionIds send two
                // EventCampaignClear events.
                MissionCategory.ARTICLE -> analyticsService.send(EventCampaignClear(missionName = missionId))

                MissionCategory.OTHER -> {
                    /* no op */
                }
            }
        }
        // 1日のミッションをすべて達成した場合のみ
        if (achievedDailyCount >= dailyMissionTotal) {
            // Sent at most once per call, however many ids were listed. With counts of 3 and 3 it
            // fires, and with 2 and 3 it does not.
            analyticsService.send(EventCampaignDailyMissionClear())
        }
    }

    /**
     * TabAdd ミッション達成のログ送信
     */
    fun logTabAddEvents(achievedMissionsData: AchievedMissionsData) {
        // TabAdd のデータを取得
        val tabAddData = achievedMissionsData.achievedMissions.firstOrNull { mission ->
            mission.requestOperateKind == "TabAdd"
        }

        // 達成したミッション数の分ログを送信
        tabAddData?.missionIdList?.forEach { tabAddedId ->
            analyticsService.send(EventCampaignClearTabAdd(missionName = tabAddedId))
        }
    }
}
