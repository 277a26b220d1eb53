/*
 * Wraps an assigned text into a Title; content must be set before build, else it logs and throws
 * an ALXException with FailToParse.
 */
package ad.response

import ads.timing.ParsedResponse
import app.nativead.Title
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import allox.AlloxHelper
import org.json.JSONObject

/**
 * Parses a response that carries a single text.
 */
internal class ResponseTextParser(override val jsonObject: JSONObject) : ParsedResponse {

    lateinit var content: String

    override fun build(): Title {
        if (!this::content.isInitialized) {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        // An empty string passes the check, since only assignment is tested.
        return Title(
                text = content
        )
    }

}
