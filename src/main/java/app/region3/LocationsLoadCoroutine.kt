/*
 * Suspend lambda that calls the activity's requestCurrentLocation, whatever kind it was built
 * with.
 */
package app.region3

import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 現在地画面の現在地読み込み処理
 */
internal class LocationsLoadCoroutine(
    private val activity: LocationsActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> activity.requestCurrentLocation()
            else -> activity.requestCurrentLocation()
        }
    }
}
