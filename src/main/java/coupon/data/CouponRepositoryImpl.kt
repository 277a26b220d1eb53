/*
 * Stores the coupon banner flag as a Boolean in the settings DataStore. Reads fall back to the
 * preference's default value while the key is absent. Writes store true only for DISPLAYABLE and
 * false for any other status.
 */
package coupon.data

import androidx.datastore.preferences.core.edit
import app.dashboard.BannerVisibilityStatus
import app.database.SdkDatabaseHolder
import app.settings.ViewCouponBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The coupon banner's visibility in the settings DataStore (view_coupon_banner; shown until set otherwise). */
class CouponRepositoryImpl(dataStoreProvider: SdkDatabaseHolder) : CouponRepository {
    private val dataStore = dataStoreProvider.database

    override fun getBannerVisibility(): Flow<Boolean> =
        dataStore.data.map { it[ViewCouponBanner.instance.key] ?: ViewCouponBanner.instance.defaultValue }

    override suspend fun setBannerVisibility(status: BannerVisibilityStatus) {
        dataStore.edit { it[ViewCouponBanner.instance.key] = status == BannerVisibilityStatus.DISPLAYABLE }
    }
}
