package app.marketing

import app.marketing2.MarketingMissionRepository
import app.mission.fetch.MissionFetchMode
import daccount.auth.DAccountAuthRefresher

/**
 * キャンペーンの実施期間中かどうかを判定するユースケース。
 */
class CampaignAvailabilityChecker(
    private val marketingRepository: MarketingMissionRepository,
    private val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
) {
    /**
     * Never yields false: a success holds true, and any failure comes back as Result.failure.
     */
    suspend operator fun invoke(): Result<Boolean> {
        return runCatching {
            q80.a_2.a.g()
            rpCookieAuthenticatorHelper.authenticateAndRun {
                val nowMs = System.currentTimeMillis()

                // The mission info itself is discarded. getOrThrow only makes a failed fetch fail
                // the whole check.
                marketingRepository.getMissionInfo(
                    MissionFetchMode.STATUS,
                    isCurrentMin = true,
                    isRetryRequest = false,
                    referenceTime = nowMs,
                ).getOrThrow()

                return@authenticateAndRun true
            }
        }
    }
}
