/*
 * Carries a response code set from outside and turns it into a CodeResult, so code must be
 * assigned before build.
 */
package ad.response

import ads.timing.ParsedResponse
import allox.AlloxHelper
import app.nativead.CodeResult
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import org.json.JSONObject

class CodeResponseParser(override val jsonObject: JSONObject) : ParsedResponse {
    var code: Int? = null

    override fun build(): CodeResult {
        // When code is null, logs and then throws ALXException(FailToParse.INSTANCE).
        val code = code ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return CodeResult(code)
    }
}
