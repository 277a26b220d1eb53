package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorCode
import logging.Logger
import app.nativead.ImageData
import org.json.JSONObject
import parser.JsonParser

class StringIntParser(override val json: JSONObject) : JsonParser {

    var label: String? = null

    var count: Int? = null

    /**
     * label is checked before count, so when both are missing only one error is logged and thrown.
     */
    override fun parse(): Any {
        val label = label ?: run {
            Logger.error("Fail to parse at response.")
            throw ALXException(ErrorCode.FailToParse)
        }
        val count = count ?: run {
            Logger.error("Fail to parse at response.")
            throw ALXException(ErrorCode.FailToParse)
        }
        return ImageData(label, count)
    }
}
