package app.ads.resource

import ads.timing.NativeAdRequestParam
import core.AdResource

/**
 * Ad resource for GAM native ads.
 *
 * This class holds information specific to GAM native ads.
 *
 * @property adUnitId The unique identifier for the ad unit.
 * @property timeoutTime The timeout duration for the ad request.
 * @property nativeAdRequestParam Contains additional parameters for the ad request.
 */
data class GAMNativeAdResource(
    val adUnitId: String,
    val timeoutTime: Int,
    val nativeAdRequestParam: NativeAdRequestParam,
) : AdResource()
