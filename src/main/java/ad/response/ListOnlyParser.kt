package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorCode
import logging.Logger
import app.nativead.ExtList
import org.json.JSONObject
import parser.JsonParser

class ListOnlyParser(override val json: JSONObject) : JsonParser {

    var values: List<Any>? = null

    /**
     * A null list is logged and raised as FailToParse. An empty list is accepted.
     */
    override fun parse(): Any {
        val values = values ?: run {
            Logger.error("Fail to parse at response.")
            throw ALXException(ErrorCode.FailToParse)
        }
        return ExtList(values)
    }

}
