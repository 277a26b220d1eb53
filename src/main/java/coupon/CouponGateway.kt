package coupon

import coupon.data.CouponRepository

/**
 * Receives its CouponRepository through the constructor.
 */
class CouponGateway(
    private val couponRepository: CouponRepository,
) {
    operator fun invoke() = couponRepository.getBannerVisibility()
}
