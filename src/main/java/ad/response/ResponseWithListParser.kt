/*
 * Builds a VideoPayload from an assigned markup string, a tracker list and an optional placement;
 * callers must set content and items before build.
 */
package ad.response

import ads.timing.ParsedResponse
import app.nativead.EventTracker
import app.nativead.ExtList
import app.nativead.VideoPayload
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import allox.AlloxHelper
import org.json.JSONObject

/**
 * Parses a response that carries a content, a list and an optional placement.
 */
internal class ResponseWithListParser(override val jsonObject: JSONObject) : ParsedResponse {

    lateinit var content: String
    lateinit var items: List<EventTracker>
    /**
     * Stays null unless set, and is passed through as the payload's extension unchanged.
     */
    var placement: ExtList? = null

    override fun build(): VideoPayload {
        // Both required fields fail the same way, and an empty items list counts as assigned and
        // passes.
        if (!this::content.isInitialized) {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        if (!this::items.isInitialized) {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return VideoPayload(
                markup = content,
                events = items,
                extension = placement
        )
    }

}
