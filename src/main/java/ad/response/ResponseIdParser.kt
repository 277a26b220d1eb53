/*
 * Turns a parsed id into a ServerExts; content must be assigned before toResponse is called.
 */
package ad.response

import ads.timing.ResponseParser
import app.nativead.ServerExts
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorMessage
import errors.ErrorType
import log.Logger
import org.json.JSONObject

/**
 * Parses a response that carries an id.
 */
internal class ResponseIdParser(override val jsonObject: JSONObject) : ResponseParser {

    lateinit var content: String

    override fun toResponse(): ServerExts {
        // Unassigned content is logged and raised as an ALXException built from ErrorType.DC, not
        // FailToParse as in the sibling parsers.
        if (!this::content.isInitialized) {
            val errorMessage = ErrorMessage(ErrorType.DC)
            Logger.error(errorMessage.message, null)
            throw ALXException(errorMessage)
        }
        return ServerExts(
                id = content
        )
    }

}
