package actions

/**
 * The coupon banner's page state (CouponBanner): the page starts Loading; a finished load shows the page
 * (Loaded) unless it failed (LoadError); a page that lists no coupons is NotFound.
 */
sealed interface CouponState

object Loading : CouponState

object Loaded : CouponState

object LoadError : CouponState

object NotFound : CouponState
