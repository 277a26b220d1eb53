/*
 * Converts the fields filled in on ResponseBuilder into a DeliveryResponse chosen by outcome and
 * platform. A null payload yields a FailureResult. Otherwise the platform id in the payload's ext
 * picks a concrete result type, and the payload is cast to the ad subtype that type expects. A
 * payload without ext is accepted only as a PreBidsAd whose first pre-bid has pf 7. Unknown ids
 * raise ALXException with UnmatchPlatformId, and missing required fields fail through !! before
 * any branching.
 */
package ad.response

import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.ErrorCode
import logging.Logger
import app.nativead.Ad
import app.nativead.BannerDisplayAd
import app.nativead.NSdkAd
import app.nativead.NativeDisplayAd
import app.nativead.PreBidsAd
import nativead.SourceId
import app.nativead.VideoAd
import org.json.JSONObject
import parser.JsonParser

/**
 * Collects response fields as mutable properties that must be assigned before parse; parse only
 * reads them and never resets them.
 */
class ResponseBuilder(override val json: JSONObject) : JsonParser {

    /**
     * Required for every outcome; parse throws NullPointerException while it is null.
     */
    var requestId: String? = null

    /**
     * Passed on as the status of every result; required.
     */
    var label: String? = null

    /**
     * Passed on as the code of every result; required.
     */
    var statusCode: Int? = null

    /**
     * Optional; passed through as null when unset.
     */
    var description: String? = null

    /**
     * Required only when a payload is present, because a failed response returns before version is
     * read.
     */
    var version: Int? = null

    /**
     * Optional; passed through unchanged, including null.
     */
    var items: List<Any>? = null

    /**
     * Null marks a failed response; otherwise the platform in its ext decides which success type
     * is built.
     */
    var payload: Ad? = null

    /**
     * Optional; forwarded only to AlloxNativeResponse, BannerVideoResult and BannerResult.
     */
    var source: SourceId? = null

    /**
     * Validates the required fields and then picks the result. For example, a payload whose ext
     * platform pf is 8 becomes a GAMBanner with the payload cast to NSdkAd, while pf 6 matches no
     * case and throws UnmatchPlatformId.
     */
    override fun parse(): DeliveryResponse {
        val requestId = requestId!!
        val status = label!!
        val code = statusCode!!
        val items = items

        // 失敗レスポンスの場合
        val payload = payload ?: return FailureResult(
            requestId = requestId,
            status = status,
            code = code,
            description = description,
            items = items
        )

        // Read only after the failure check, so a failed response may omit version.
        val version = version!!
        val source = source
        val ext = payload.ext
        // Whether ext is present decides the branch; without it, only the pre-bid path can
        // succeed.
        return when {
            ext == null -> {
                when (payload) {
                    is PreBidsAd -> {
                        // Only the first pre-bid's pf is checked, and any value other than 7 falls
                        // through to UnmatchPlatformId.
                        if (payload.preBids[0].pf == 7) {
                            return AmazonBannerFirst(
                                requestId = requestId,
                                status = status,
                                code = code,
                                version = version,
                                items = items,
                                description = description,
                                payload = payload
                            )
                        }
                        Logger.error("any platform id is not match")
                        throw ALXException(ErrorCode.UnmatchPlatformId)
                    }
                    else -> {
                        // A payload without ext that is not a PreBidsAd is treated as unparsable.
                        Logger.error("Fail to parse at response.")
                        throw ALXException(ErrorCode.FailToParse)
                    }
                }
            }
            else -> when (payload.ext!!.platform.pf) {
                // pf 1 builds a native display result; a payload that is not a NativeDisplayAd
                // makes the cast throw ClassCastException.
                1 -> AlloxNativeResponse(
                    requestId = requestId,
                    status = status,
                    code = code,
                    version = version,
                    items = items,
                    description = description,
                    source = source,
                    payload = payload as NativeDisplayAd
                )
                // pf 7 with ext builds an Amazon banner from a BannerDisplayAd and does not
                // forward source.
                7 -> {
                    AmazonBanner(
                        requestId = requestId,
                        status = status,
                        code = code,
                        version = version,
                        items = items,
                        description = description,
                        payload = payload as BannerDisplayAd
                    )
                }
                // pf 8 and 9 both expect an NSdkAd and differ only in the result type, GAMBanner
                // versus GAMNative.
                8 -> {
                    GAMBanner(
                        requestId = requestId,
                        status = status,
                        code = code,
                        version = version,
                        items = items,
                        description = description,
                        payload = payload as NSdkAd
                    )
                }
                9 -> {
                    GAMNative(
                        requestId = requestId,
                        status = status,
                        code = code,
                        version = version,
                        items = items,
                        description = description,
                        payload = payload as NSdkAd
                    )
                }
                // pf 10 and 11 mirror 8 and 9 for the AppLovin banner and native results.
                10 -> {
                    AppLovinBanner(
                        requestId = requestId,
                        status = status,
                        code = code,
                        version = version,
                        items = items,
                        description = description,
                        payload = payload as NSdkAd
                    )
                }
                11 -> {
                    AppLovinNative(
                        requestId = requestId,
                        status = status,
                        code = code,
                        version = version,
                        items = items,
                        description = description,
                        payload = payload as NSdkAd
                    )
                }
                // pf 5 carries a VideoAd and forwards source.
                5 -> {
                    BannerVideoResult(
                        requestId = requestId,
                        status = status,
                        code = code,
                        version = version,
                        items = items,
                        description = description,
                        source = source,
                        payload = payload as VideoAd
                    )
                }
                // pf 4 carries a BannerDisplayAd and forwards source, unlike the pf 7 banner.
                4 -> {
                    BannerResult(
                        requestId = requestId,
                        status = status,
                        code = code,
                        version = version,
                        items = items,
                        description = description,
                        source = source,
                        payload = payload as BannerDisplayAd
                    )
                }
                else -> {
                    // This path and the pre-bid path log the same message and throw the same error
                    // code.
                    Logger.error("any platform id is not match")
                    throw ALXException(ErrorCode.UnmatchPlatformId)
                }
            }
        }
    }
}
