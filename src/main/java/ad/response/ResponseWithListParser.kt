package ad.response

import ads.timing.ResponseParser
import app.nativead.EventTracker
import app.nativead.ExtList
import app.nativead.VideoPayload
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import log.Logger
import org.json.JSONObject

/**
 * Parses a response that carries a content, a list and an optional placement.
 */
internal class ResponseWithListParser(override val jsonObject: JSONObject) : ResponseParser {

    /**
     * Required. It is checked before items, so an unset content is the failure reported even when
     * both are missing.
     */
    lateinit var content: String
    /**
     * Required. If it is unset, toResponse() throws ALXException(FailToParse).
     */
    lateinit var items: List<EventTracker>
    /**
     * Optional. It stays null in the VideoPayload when never assigned.
     */
    var placement: ExtList? = null

    override fun toResponse(): VideoPayload {
        if (!this::content.isInitialized) {
            Logger.error("Fail to parse at response.", null)
            throw ALXException(FailToParse)
        }
        if (!this::items.isInitialized) {
            Logger.error("Fail to parse at response.", null)
            throw ALXException(FailToParse)
        }
        return VideoPayload(
                content = content,
                items = items,
                placement = placement
        )
    }

}
