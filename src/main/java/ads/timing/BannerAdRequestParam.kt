package ads.timing

import com.google.android.gms.internal.measurement.y3_2

/**
 * The request parameter of a banner ad: its size kind, "ALLOX_BANNER_SIZE" or "ALLOX_MEDIUM_SIZE",
 * sent to the ad server and used to size the mediated banner.
 */
class BannerAdRequestParam(val bannerSize: String) : y3_2() {

    override fun toString(): String = "BannerAdRequestParam(bannerSize=$bannerSize)"
}
