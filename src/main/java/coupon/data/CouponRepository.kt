package coupon.data

/**
 * The coupon repository the coupon use cases hold.
 */
interface CouponRepository
