/*
 * Holds one ad's VAST content, click action, format and tracker, and spreads the optional resource
 * tracking list into eight private URL slots according to each entry's type.
 */
package app.player2

import vast.AdContent
import action.ClickAction
import app.dispatch6.TaggedDispatcher
import ads.timing.AdDelegate
import ads.timing.AdFormat
import app.nativead.ResourceField

class AdSession(
    val vastXmlData: AdContent,
    val openMethod: ClickAction,

    resourceTracking: List<ResourceField>?,

    externalTracker: TaggedDispatcher,
    val type: AdFormat,

    transactionId: String
) {
    /**
     * The external dispatcher is exposed through its AdDelegate supertype.
     */
    val tracker: AdDelegate = externalTracker

    private var trackingUrl1 = ""
    private var trackingUrl2 = ""
    private var trackingUrl3 = ""
    private var trackingUrl4 = ""
    private var trackingUrl5 = ""
    private var trackingUrl6 = ""
    private var trackingUrl7 = ""
    private var trackingUrl8 = ""

    init {
        if (resourceTracking != null && resourceTracking.isNotEmpty()) {
            resourceTracking.forEach { tracking ->
                when(tracking.type) {
                    1 -> trackingUrl1 = tracking.value
                    2 -> trackingUrl2 = tracking.value
                    3 -> trackingUrl3 = tracking.value
                    4 -> trackingUrl4 = tracking.value
                    5 -> trackingUrl5 = tracking.value
                    6 -> trackingUrl6 = tracking.value
                    7 -> trackingUrl7 = tracking.value
                    8 -> trackingUrl8 = tracking.value
                }
            }
        }
    }
}
