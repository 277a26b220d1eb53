package coupon.data

import app.dashboard.BannerVisibilityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The coupon banner's visibility for the running app (the top tab sets it displayable at each load). */
class CouponRepositoryImpl : CouponRepository {
    private val status = MutableStateFlow(BannerVisibilityStatus.DISPLAYABLE)

    override fun getBannerVisibility(): Flow<Boolean> = status.map { it == BannerVisibilityStatus.DISPLAYABLE }

    override suspend fun setBannerVisibility(status: BannerVisibilityStatus) {
        this.status.value = status
    }
}
