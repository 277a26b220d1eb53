package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorCode
import logging.Logger
import app.nativead.LinkAsset
import app.nativead.NativeAd
import org.json.JSONObject
import parser.JsonParser

class PairListParser(override val json: JSONObject) : JsonParser {

    var bounds: LinkAsset? = null

    var entries: List<Any>? = null

    /**
     * bounds is checked before entries, so only the first missing field is reported. An empty
     * entries list is accepted.
     */
    override fun parse(): Any {
        val bounds = bounds ?: run {
            Logger.error("Fail to parse at response.")
            throw ALXException(ErrorCode.FailToParse)
        }
        val entries = entries ?: run {
            Logger.error("Fail to parse at response.")
            throw ALXException(ErrorCode.FailToParse)
        }
        return NativeAd(bounds = bounds, entries = entries)
    }

}
