/*
 * Builds a VideoMarkup from an assigned markup string and an optional placement; content must be
 * set before build.
 */
package ad.response

import ads.timing.ParsedResponse
import app.nativead.ExtList
import app.nativead.VideoMarkup
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import allox.AlloxHelper
import org.json.JSONObject

/**
 * Parses a response that carries a content and an optional placement.
 */
internal class ResponseWithPlacementParser(override val jsonObject: JSONObject) : ParsedResponse {

    lateinit var content: String
    /**
     * Optional; left null, it makes the VideoMarkup's extension null.
     */
    var placement: ExtList? = null

    override fun build(): VideoMarkup {
        // Only content is required; unassigned, it is logged and raised as an ALXException with
        // FailToParse.
        if (!this::content.isInitialized) {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return VideoMarkup(
                markup = content,
                extension = placement
        )
    }

}
