package app.campaign

import android.app.Application
import app.auth.DAccountAuthRepository
import app.base2.Described
import app.base2.EmptyCampaignBadge
import app.base2.NotInSessionBadge
import app.base2.SessionBadge
import app.logging.LogHolder
import app.remoteconfig.impl.RemoteConfigRepository
import app.util3.AppUtils
import com.ixvano.android.dmenunews.domain.remoteconfig.model.DmnCampaignInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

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
     * - [EmptyCampaignBadge] if the configuration is missing or incomplete.
     * - [NotInSessionBadge] if the campaign is outside its period or the
     *   installed app version is unknown or too old.
     * - Otherwise the session cookie flow mapped to a [SessionBadge].
     *
     * @return A [Flow] of [Described] objects describing the campaign state
     *         and badge display requirements.
     */
    suspend fun loadCampaignInfo(): Flow<Described> {
        // The session refresh is requested first, so it happens even when a later check returns
        // early.
        dAccountAuthRepository.refreshSession(true)
        LogHolder.e()

        // A failed or mistyped remote config lookup counts as a missing campaign
        val config = remoteConfigRepository
            .getObject("dmn_campaign_info_v1", DmnCampaignInfo::class)
            .getOrNull() as? DmnCampaignInfo
            ?: return MutableStateFlow(EmptyCampaignBadge()).asStateFlow()

        // Validate mandatory campaign fields
        val clickedUrl = config.clickedUrl
        // Any empty URL makes the config incomplete; strings of only spaces are not empty and pass
        // this check.
        if (config.controllerUrl.isEmpty() || clickedUrl.isEmpty() || config.sessionUrl.isEmpty()) {
            // Each early exit wraps a single badge in a read-only StateFlow, so callers always
            // receive a Flow.
            return MutableStateFlow(EmptyCampaignBadge()).asStateFlow()
        }

        // Log fetched config
        config.toString()
        LogHolder.e()

        // Cache commonly used values
        val badgeId = config.serviceInfo.badgeId
        val appVersionInfo = config.leastApkVersion
        val startDatetime = config.startDateTime
        val endDateTime = config.endDateTime

        // Start and end are compared in epoch seconds, e.g. 1_700_000_000_999 ms becomes
        // 1_700_000_000; a time equal to either bound counts as inside the period.
        val nowInSeconds = System.currentTimeMillis() / 1000L

        // Ensure campaign is currently within the valid period.
        if (nowInSeconds > endDateTime || nowInSeconds < startDatetime) {
            LogHolder.e()
            return MutableStateFlow(NotInSessionBadge(badgeId, clickedUrl)).asStateFlow()
        }

        // Validate app version
        val apkVersionRequired = appVersionInfo
        val installedVersion = AppUtils.getVersionCode(application)

        // -1 is taken as an unknown version and checked before the minimum; a version equal to the
        // required one passes.
        return if (installedVersion == -1L) {
            // Unknown app version
            LogHolder.w()
            LogHolder.e()
            MutableStateFlow(NotInSessionBadge(badgeId, clickedUrl)).asStateFlow()
        } else if (installedVersion < apkVersionRequired.toLong()) {
            // Installed version is too old
            LogHolder.e()
            MutableStateFlow(NotInSessionBadge(badgeId, clickedUrl)).asStateFlow()
        } else {
            // App version valid → follow the session state
            dAccountAuthRepository.sessionCookieReader.map { session ->
                SessionBadge(session, badgeId, config)
            }
        }
    }

}
