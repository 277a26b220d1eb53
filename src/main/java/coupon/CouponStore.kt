/*
 * Writes the given banner visibility status through the repository's suspend setter and returns
 * that call's result.
 */
package coupon

import app.dashboard.BannerVisibilityStatus
import coupon.data.CouponRepository

/**
 * Receives its CouponRepository through the constructor.
 */
class CouponStore(
    private val couponRepository: CouponRepository,
) {
    suspend operator fun invoke(status: BannerVisibilityStatus) = couponRepository.setBannerVisibility(status)
}
