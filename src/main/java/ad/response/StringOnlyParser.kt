package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorCode
import logging.Logger
import app.nativead.Link
import org.json.JSONObject
import parser.JsonParser

class StringOnlyParser(override val json: JSONObject) : JsonParser {

    var text: String? = null

    /**
     * A null text is logged and raised as FailToParse. Any non-null value is wrapped as is.
     */
    override fun parse(): Any {
        val text = text ?: run {
            Logger.error("Fail to parse at response.")
            throw ALXException(ErrorCode.FailToParse)
        }
        return Link(text)
    }

}
