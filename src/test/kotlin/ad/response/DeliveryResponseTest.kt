/*
 * Builds an AlloxNative response around one NativeDisplay with four event trackers. It checks that
 * DeliveryResponse.filterAdsByType picks tracker URLs by kind, keeping list order and duplicates,
 * and that a FailureResult gives an empty list.
 */
package ad.response

import app.nativead.EventTracker
import app.nativead.Link
import app.nativead.LinkAsset
import app.nativead.NativeAd
import app.nativead.NativeDisplay
import app.nativead.NativeDisplayAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracker urls of a delivered ad are picked by tracker kind, in order, duplicates kept. */
@RunWith(RobolectricTestRunner::class)
class DeliveryResponseTest {

    @Test
    fun trackerUrlsOfOneKind() {
        // The second argument is the tracker kind: here kind 1 comes back for IMPRESSION and kind
        // 2 for VIEWABLE_MRC50. The repeated imp1 entry shows that duplicates are not removed.
        val events = listOf(
            EventTracker("https://t.example/imp1", 1, 1),
            EventTracker("https://t.example/view", 2, 1),
            EventTracker("https://t.example/imp2", 1, 1),
            EventTracker("https://t.example/imp1", 1, 1),
        )
        val display = NativeDisplay(null, 300, 250, events, NativeAd(LinkAsset(1, 1, Link("https://ad.example")), emptyList()))
        val response = AlloxNative("tid", "rid", 200, 3, null, null, null, NativeDisplayAd(display, null))

        // The result follows the tracker list's order and skips the view entry.
        assertEquals(
            listOf("https://t.example/imp1", "https://t.example/imp2", "https://t.example/imp1"),
            DeliveryResponse.filterAdsByType(response, EventTrackerType.IMPRESSION),
        )
        assertEquals(listOf("https://t.example/view"), DeliveryResponse.filterAdsByType(response, EventTrackerType.VIEWABLE_MRC50))
        // A failure carries no ad, so it has no tracker urls.
        val failure = FailureResult(204, "tid", "rid", "no fill", null)
        assertEquals(emptyList<String>(), DeliveryResponse.filterAdsByType(failure, EventTrackerType.IMPRESSION))
    }
}
