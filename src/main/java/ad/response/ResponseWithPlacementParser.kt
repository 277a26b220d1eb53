package ad.response

import ads.timing.ResponseParser
import app.nativead.ExtList
import app.nativead.VideoMarkup
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import log.Logger
import org.json.JSONObject

/**
 * Parses a response that carries a content and an optional placement.
 */
internal class ResponseWithPlacementParser(override val jsonObject: JSONObject) : ResponseParser {

    /**
     * Required. If it is unset, toResponse() logs and throws ALXException(FailToParse).
     */
    lateinit var content: String
    /**
     * Optional. It is passed through as null when never assigned.
     */
    var placement: ExtList? = null

    override fun toResponse(): VideoMarkup {
        if (!this::content.isInitialized) {
            Logger.error("Fail to parse at response.", null)
            throw ALXException(FailToParse)
        }
        return VideoMarkup(
                content = content,
                placement = placement
        )
    }

}
