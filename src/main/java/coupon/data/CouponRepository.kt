package coupon.data

import app.dashboard.BannerVisibilityStatus
import kotlinx.coroutines.flow.Flow

/**
 * The coupon repository the coupon use cases hold: whether the top tab's coupon banner may show.
 */
interface CouponRepository {
    fun getBannerVisibility(): Flow<Boolean>

    suspend fun setBannerVisibility(status: BannerVisibilityStatus)
}
