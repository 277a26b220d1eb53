/*
 * Bundles the ad unit id, timeout and banner request parameters as a GAM AdResource.
 */
package app.ads.resource

import ads.timing.BannerAdRequestParam
import core.AdResource

data class GAMBannerAdResource(
    val adUnitId: String,
    val timeoutTime: Int,
    val bannerAdRequestParam: BannerAdRequestParam,
) : AdResource()
