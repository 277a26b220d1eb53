package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorCode
import logging.Logger
import nativead.SourceId
import org.json.JSONObject
import parser.JsonParser

class IntOnlyParser(override val json: JSONObject) : JsonParser {

    var value: Int? = null

    /**
     * A null value is logged and raised as FailToParse. Any Int, including zero or a negative
     * number, is wrapped.
     */
    override fun parse(): Any {
        val value = value ?: run {
            Logger.error("Fail to parse at response.")
            throw ALXException(ErrorCode.FailToParse)
        }
        return SourceId(value)
    }

}
