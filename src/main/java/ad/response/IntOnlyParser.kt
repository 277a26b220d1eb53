/*
 * Turns a single integer into a SourceId. The integer is assigned to value before parse runs; if
 * value is still null, parse logs the failure and throws ALXException with FailToParse.
 */
package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import allox.AlloxHelper
import errors.FailToParse
import nativead.SourceId
import org.json.JSONObject
import parser.JsonParser

class IntOnlyParser(override val json: JSONObject) : JsonParser {

    var value: Int? = null

    override fun parse(): Any {
        val value = value ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return SourceId(value)
    }

}
