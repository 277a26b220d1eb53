package coupon

import coupon.data.CouponRepository

/**
 * Receives its CouponRepository through the constructor and declares no members.
 */
class CouponStore(
    private val couponRepository: CouponRepository,
) {

}
