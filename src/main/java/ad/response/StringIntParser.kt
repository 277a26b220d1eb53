/*
 * Builds an ImageData from label and count, both assigned before parse. Each missing value is
 * logged and raised as ALXException with FailToParse, and label is checked first. For example,
 * with label set and count null, parse throws at the count check.
 */
package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import allox.AlloxHelper
import errors.FailToParse
import app.nativead.ImageData
import org.json.JSONObject
import parser.JsonParser

class StringIntParser(override val json: JSONObject) : JsonParser {

    var label: String? = null

    var count: Int? = null

    override fun parse(): Any {
        val label = label ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        val count = count ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return ImageData(label, count)
    }
}
