/*
 * Runs one view-model job chosen by kind: 0 refreshes the timeline cache with isAd false, then the
 * advertisement cache with a new AdvertisementRequest; any other value updates the opened edition
 * status.
 */
package app.edition.ads

import app.tabs2.SectionType
import kotlin.Unit
import display.keys.AdvertisementRequest

class PreloadCoroutine(
    private val viewModel: EditionTimelineViewModel,
    private val kind: Int
) {

    suspend operator fun invoke(): Unit {
        if (kind == 0) {
            viewModel.clearTimelineCacheUseCase.refreshCaches(
                section = SectionType.TIMELINE,
                isAd = false
            )
            viewModel.clearAdvertisementCacheUseCase.refreshAdvertisement(
                currentAds = AdvertisementRequest()
            )
        } else {
            viewModel.updateOpenedLatestEditionUseCase.updateEditionStatus()
        }
    }
}
