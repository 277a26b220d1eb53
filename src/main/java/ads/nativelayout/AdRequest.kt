package ads.nativelayout

import ads.timing.BannerAdRequestParam

/**
 * The banner sizes the app requests: the normal banner and the medium rectangle.
 */
enum class AdRequest(val params: BannerAdRequestParam) {
    BANNER(BannerAdRequestParam("ALLOX_BANNER_SIZE")),
    MEDIUM(BannerAdRequestParam("ALLOX_MEDIUM_SIZE")),
}
