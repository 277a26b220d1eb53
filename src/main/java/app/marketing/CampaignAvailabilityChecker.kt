/*
 * Reports campaign availability by running a status-mode mission fetch inside the authenticated
 * wrapper. A successful fetch yields true, and any exception thrown by the fetch or the wrapper
 * becomes a failed Result.
 */
package app.marketing

import app.marketing2.MarketingMissionRepository
import daccount.auth.DAccountAuthRefresher
import logging.LogHolder
import missiontype.MissionFetchMode

/**
 * キャンペーンの実施期間中かどうかを判定するユースケース。
 */
class CampaignAvailabilityChecker(
    private val marketingRepository: MarketingMissionRepository,
    private val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
) {
    suspend operator fun invoke(): Result<Boolean> {
        return runCatching {
            LogHolder.logger.debug()
            rpCookieAuthenticatorHelper.authenticateAndRun {
                val nowMs = System.currentTimeMillis()

                // The mission data is discarded, because only whether getOrThrow succeeds matters
                // here.
                marketingRepository.getMissionInfo(
                    MissionFetchMode.STATUS,
                    true,
                    false,
                    nowMs,
                ).getOrThrow()

                return@authenticateAndRun true
            }
        }
    }
}
