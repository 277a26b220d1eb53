package ad.response

import ads.timing.ResponseParser
import app.nativead.Title
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import log.Logger
import org.json.JSONObject

/**
 * Parses a response that carries a single text.
 */
internal class ResponseTextParser(override val jsonObject: JSONObject) : ResponseParser {

    /**
     * Must be assigned before toResponse(). Otherwise it logs and throws ALXException(FailToParse)
     * instead of returning a Title.
     */
    lateinit var content: String

    override fun toResponse(): Title {
        if (!this::content.isInitialized) {
            Logger.error("Fail to parse at response.", null)
            throw ALXException(FailToParse)
        }
        return Title(
                content = content
        )
    }

}
