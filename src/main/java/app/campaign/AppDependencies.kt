package app.campaign

import app.marketing2.MarketingConsentRepository
import app.ocsp.HalfWidthCharacterCounter
import app.remoteconfig.impl.RemoteConfigRepository

/**
 * Groups app-level dependencies that are passed around together.
 */
class AppDependencies (
    val remoteConfigRepository: RemoteConfigRepository,
    val marketingDataStoreRepository: MarketingConsentRepository,
    val halfWidthCharacterCounter: HalfWidthCharacterCounter
)
