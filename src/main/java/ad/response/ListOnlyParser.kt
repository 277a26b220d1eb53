/*
 * Wraps the list assigned to values in an ExtList when parse runs. An unassigned list does not
 * become an empty ExtList: parse logs the failure and throws ALXException with FailToParse.
 */
package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import allox.AlloxHelper
import errors.FailToParse
import app.nativead.ExtList
import org.json.JSONObject
import parser.JsonParser

class ListOnlyParser(override val json: JSONObject) : JsonParser {

    var values: List<Any>? = null

    override fun parse(): Any {
        val values = values ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return ExtList(values)
    }

}
