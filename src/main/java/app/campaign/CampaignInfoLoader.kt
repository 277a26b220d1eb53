package app.campaign

import android.app.Application
import app.base2.BadgeError
import app.base2.Described
import app.base2.InSessionBadge
import app.base2.NotInSessionBadge
import app.remoteconfig.RemoteConfigRepository
import logging.LogHolder
import ss.DAccountAuthRepository
import app.util3.AppUtils
import com.ixvano.android.dmenunews.domain.remoteconfig.model.DmnCampaignInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlin.reflect.typeOf

class CampaignInfoLoader(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val dAccountAuthRepository: DAccountAuthRepository,
    private val application: Application
) {

    /**
     * Loads the campaign information required for displaying the campaign badge.
     *
     * This suspending function performs the following steps:
     * 1. Refreshes the d ACCOUNT session.
     * 2. Fetches the campaign configuration from remote config.
     * 3. Validates the required URL fields.
     * 4. Checks campaign start/end datetime.
     * 5. Compares the installed app version with the required one.
     *
     * Based on the validation results, the function returns:
     * - [BadgeError] if the configuration is missing or incomplete.
     * - [NotInSessionBadge] if the campaign is outside its period or the
     *   installed app version is unknown or too old.
     * - Otherwise the session cookie flow mapped to an [InSessionBadge].
     *
     * @return A [Flow] of [Described] objects describing the campaign state
     *         and badge display requirements.
     */
    suspend fun loadCampaignInfo(): Flow<Described> {
        // The session refresh is requested first, so it happens even when a later check returns
        // early.
        dAccountAuthRepository.refreshLogin(true)
        LogHolder.logger.logError()

        // A failed or mistyped remote config lookup counts as a missing campaign
        val config = remoteConfigRepository
            .getConfigValue("dmn_campaign_info_v1", typeOf<DmnCampaignInfo>())
            .getOrNull() as? DmnCampaignInfo
            ?: return MutableStateFlow(BadgeError()).asStateFlow()

        // Validate mandatory campaign fields
        val clickedUrl = config.webViewUrlNotInSession
        // Any empty URL makes the config incomplete; strings of only spaces are not empty and pass
        // this check.
        if (config.webViewUrlLogout.isEmpty() || clickedUrl.isEmpty() || config.webViewUrlLogin.isEmpty()) {
            // Each early exit wraps a single badge in a read-only StateFlow, so callers always
            // receive a Flow.
            return MutableStateFlow(BadgeError()).asStateFlow()
        }

        // Log fetched config
        config.toString()
        LogHolder.logger.logError()

        // Cache commonly used values
        val badgeId = config.badge.id
        val appVersionInfo = config.appVersionCode
        val startDatetime = config.startDatetime
        val endDateTime = config.endDatetime

        // Start and end are compared in epoch seconds, e.g. 1_700_000_000_999 ms becomes
        // 1_700_000_000; a time equal to either bound counts as inside the period.
        val nowInSeconds = System.currentTimeMillis() / 1000L

        // Ensure campaign is currently within the valid period.
        if (nowInSeconds > endDateTime || nowInSeconds < startDatetime) {
            LogHolder.logger.logError()
            return MutableStateFlow(NotInSessionBadge(badgeId, clickedUrl)).asStateFlow()
        }

        // Validate app version
        val apkVersionRequired = appVersionInfo
        val installedVersion = AppUtils.getVersionCode(application)

        // -1 is taken as an unknown version and checked before the minimum; a version equal to the
        // required one passes.
        return if (installedVersion == -1L) {
            // Unknown app version
            LogHolder.logger.warn()
            LogHolder.logger.logError()
            MutableStateFlow(NotInSessionBadge(badgeId, clickedUrl)).asStateFlow()
        } else if (installedVersion < apkVersionRequired.toLong()) {
            // Installed version is too old
            LogHolder.logger.logError()
            MutableStateFlow(NotInSessionBadge(badgeId, clickedUrl)).asStateFlow()
        } else {
            // App version valid → follow the session state
            dAccountAuthRepository.sessionCookieReader.map { session ->
                InSessionBadge(badgeId, if (session) config.webViewUrlLogin else config.webViewUrlLogout, session)
            }
        }
    }

}
