/*
 * Combines the LinkAsset in bounds with the entries list into a NativeAd. Both fields must be
 * assigned before parse. Each missing one is logged and raised as ALXException with FailToParse.
 * bounds is checked first, so when both are null only one log line is written.
 */
package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import allox.AlloxHelper
import app.nativead.Asset
import app.nativead.LinkAsset
import app.nativead.NativeAd
import org.json.JSONObject
import parser.JsonParser

class PairListParser(override val json: JSONObject) : JsonParser {

    var bounds: LinkAsset? = null

    var entries: List<Any>? = null

    override fun parse(): Any {
        val bounds = bounds ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        val entries = entries ?: run {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
        return NativeAd(link = bounds, assets = entries as List<Asset>)
    }

}
