package actions

/**
 * The coupon banner's page state (CouponBanner): the page starts Loading; a finished load shows the page
 * (Loaded) unless it failed (ErrorCallback); a page that lists no coupons is CheckedListener.
 */
sealed interface CouponState

object Loading : CouponState

object Loaded : CouponState

object ErrorCallback : CouponState

object CheckedListener : CouponState
