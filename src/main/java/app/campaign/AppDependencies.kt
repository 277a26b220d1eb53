package app.campaign

import app.base2.CampaignBadgeData
import app.marketing2.MarketingConsentRepository
import app.ocsp.HalfWidthCharacterCounter
import app.remoteconfig.impl.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.DmnCampaignInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlin.reflect.typeOf

/**
 * Streams the campaign badge of the main screen (StreamCampaignBadgeDataUseCase): the remote
 * config's campaign badge, shown while it runs, is unread and fits the width limit.
 */
class AppDependencies (
    val remoteConfigRepository: RemoteConfigRepository,
    val marketingDataStoreRepository: MarketingConsentRepository,
    val halfWidthCharacterCounter: HalfWidthCharacterCounter
) {
    operator fun invoke(): Flow<CampaignBadgeData> {
        // A missing or unreadable campaign config gives the hidden badge.
        val campaignInfo = remoteConfigRepository
            .getConfigValue("dmn_campaign_info_v1", typeOf<DmnCampaignInfo>())
            .getOrNull() as? DmnCampaignInfo
            ?: return flowOf(CampaignBadgeData())
        val badge = campaignInfo.badge
        return marketingDataStoreRepository.getReadBadges().map { viewedIds ->
            // Seconds, compared against the badge start and end times; both bounds are inclusive.
            val now = System.currentTimeMillis() / 1000
            // Four full-width characters give 8 and are shown; five give 10 and hide the badge.
            val visible = now <= badge.endDatetime && badge.startDatetime <= now &&
                !viewedIds.contains(badge.id) && !badge.title.isBlank() &&
                halfWidthCharacterCounter.count(badge.title) <= 8
            CampaignBadgeData(badge.title, visible)
        }
    }
}
