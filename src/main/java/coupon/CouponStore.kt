package coupon

import app.dashboard.BannerVisibilityStatus
import coupon.data.CouponRepository

/**
 * Receives its CouponRepository through the constructor and declares no members.
 */
class CouponStore(
    private val couponRepository: CouponRepository,
) {
    suspend operator fun invoke(status: BannerVisibilityStatus) = couponRepository.setBannerVisibility(status)
}
