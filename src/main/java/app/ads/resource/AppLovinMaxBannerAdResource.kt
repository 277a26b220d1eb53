/*
 * Bundles the ad unit id, floor price, timeout and banner request parameters as an AdResource.
 */
package app.ads.resource

import ads.timing.BannerAdRequestParam
import core.AdResource

data class AppLovinMaxBannerAdResource(
    val adUnitId: String,
    val floorPrice: String,
    val timeoutTime: Int,
    val bannerAdRequestParam: BannerAdRequestParam,
) : AdResource()
