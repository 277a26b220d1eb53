/*
 * Wraps the text assigned before parse in a Link. If text is still null, parse logs the failure
 * and throws ALXException with FailToParse instead.
 */
package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import allox.AlloxHelper
import errors.FailToParse
import app.nativead.Link
import org.json.JSONObject
import parser.JsonParser

class StringOnlyParser(override val json: JSONObject) : JsonParser {

    var text: String? = null

    override fun parse(): Any {
        val text = text ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return Link(text)
    }

}
