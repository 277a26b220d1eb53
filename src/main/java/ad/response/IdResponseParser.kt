/*
 * Collects a parsed code and id into mutable fields and builds a ResourceField from them, failing
 * when either was never set.
 */
package ad.response

import ads.timing.ParsedResponse
import allox.AlloxHelper
import app.nativead.ResourceField
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import org.json.JSONObject

class IdResponseParser(override val jsonObject:JSONObject) : ParsedResponse {
    var code: Int? = null
    var id: String? = null

    override fun build(): ResourceField {
        // code is checked before id, so when both are null only the code failure is logged and
        // thrown.
        val code = code ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        val id = id ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return ResourceField(
            code,
            id
        )
    }
}
