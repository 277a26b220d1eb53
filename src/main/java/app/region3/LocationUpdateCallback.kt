/*
 * Location update callback that takes the latest location in a result and starts a location search
 * in the activity's view model. It then stops updates and resumes the waiting coroutine.
 */
package app.region3

import com.google.android.gms.location.FusedLocationProviderClient as LocationProvider
import com.google.android.gms.location.LocationCallback as LocationUpdateListener
import com.google.android.gms.location.LocationResult
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LocationUpdateCallback(
    private val activity: LocationsActivity,
    private val locationProvider: LocationProvider,
    private val continuation: CancellableContinuation<Unit>,
) : LocationUpdateListener() {
    override fun onLocationResult(result: LocationResult) {
        // Only the last location of the result is used, and an empty result yields null.
        val location = result.locations.lastOrNull()
        val latitude = location?.latitude
        val longitude = location?.longitude
        // A result without a location leaves updates running and the continuation suspended, so
        // the next result is tried.
        if (latitude != null && longitude != null) {
            activity.viewModel.searchByLocation(
                latitude,
                longitude
            )
            // Updates are removed before resuming, so the continuation is resumed only once when
            // the first usable location arrives.
            locationProvider.removeLocationUpdates(this)
            continuation.resume(Unit)
        }
    }
}
