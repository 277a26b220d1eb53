/*
 * Wraps a platform result into an AdExt. platform must be set before parse is called, otherwise
 * the failure is logged and an ALXException wrapping FailToParse is thrown.
 */
package ad.response

import parser.JsonParser
import app.nativead.AdExt
import app.nativead.CodeResult
import allox.AlloxHelper
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import org.json.JSONObject

internal class PlatformParser(override val json: JSONObject): JsonParser {
    var platform: CodeResult? = null

    override fun parse(): Any {
        val platform = platform
        if (platform != null) {
            return AdExt(platform)
        }
        else {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
    }
}
