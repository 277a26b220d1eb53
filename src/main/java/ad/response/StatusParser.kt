/*
 * Builds a DataField from a numeric code and a text label set on the parser before parse runs.
 * Both values are required. If either is null, the same message is logged and an ALXException
 * wrapping FailToParse is thrown, so the error does not show which value was missing.
 */
package ad.response

import parser.JsonParser
import allox.AlloxHelper
import app.nativead.DataField
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import org.json.JSONObject

internal class StatusParser(override val json: JSONObject): JsonParser {
    var code: Int? = null
    var label: String? = null

    override fun parse(): Any {
        val code = code
        if (code != null) {
            val label = label
            if (label != null) {
                return DataField(code, label)
            }
            else {
                AlloxHelper.logError("Fail to parse at response.", null)
                throw ALXException(FailToParse.INSTANCE)
            }
        }
        else {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
    }
}
