/*
 * Turns fields set on the parser into one ad result when toAd runs. display, preBids, sdk and
 * video are checked in that priority order, and the first non-null one decides the result type.
 * ext is attached to every result and may be null. If none of the four is set, an ErrorInfo of
 * type NAD is logged by its message and thrown inside an ALXException.
 */
package ad.response

import ads.timing.AdParser
import app.config.defaults.AppDefaults
import allox.AlloxHelper
import app.nativead.AdExt
import app.nativead.BannerDisplay
import app.nativead.BannerDisplayAd
import app.nativead.AdDisplay
import app.nativead.NSdkAd
import app.nativead.NativeDisplay
import app.nativead.NativeDisplayAd
import app.nativead.PreBid2
import app.nativead.PreBidsAd
import app.nativead.SdkRequest
import app.nativead.VideoAd
import app.nativead.VideoPayload
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorInfo
import errors.ErrorType
import org.json.JSONObject

internal class GAMAdParser(override val json: JSONObject): AdParser {
    var display: AdDisplay? = null
    var preBids: List<PreBid2>? = null
    var sdk: SdkRequest? = null
    var video: VideoPayload? = null
    var ext: AdExt? = null

    /**
     * Example: when both display and video are set, only display is used, and a BannerDisplay
     * yields BannerDisplayAd(display, ext). An sdk value is reached only when display and preBids
     * are both null.
     */
    override fun toAd(): Any {
        val ext = ext
        var display = display
        if (display != null) {
            // This when has no else branch, so it must cover every AdDisplay subtype. A new subtype
            // will not compile here until a branch is added.
            return when (display) {
                is BannerDisplay -> BannerDisplayAd(display, ext)
                is NativeDisplay -> NativeDisplayAd(display, ext)
            }
        }
        else {
            val preBids = preBids
            if (preBids != null) {
                return PreBidsAd(preBids, ext)
            }
            else {
                val sdk = sdk
                if (sdk != null) {
                    return NSdkAd(sdk, ext)
                }
                else {
                    val video = video
                    if (video != null) {
                        return VideoAd(video, ext)
                    }
                    else {
                        val m1 = ErrorInfo(ErrorType.NAD)
                        val defaultState = AppDefaults.defaultState
                        AlloxHelper.logError(m1.message, null)
                        throw ALXException(m1, null, null, 6)
                    }
                }
            }
        }
    }
}
