package app.flow

import app.base.DataSource
import app.base.FoundLocations
import app.base.LocationEmpty
import com.ixvano.android.dmenunews.data.location.model.LocationResponse
import location.api.LocationApi

/**
 * Implementation of [BaseLocationRepository].
 *
 * Uses [locationApiService] to fetch raw location data,
 * then maps the result to [DataSource] for use in the domain layer.
 *
 * @constructor Creates a new [LocationRepository] with the given API service.
 * @param locationApiService API service used to fetch location data.
 */
class LocationRepository(
    private val locationApiService: LocationApi,
) : BaseLocationRepository{

    /**
     * Fetches location details from the API for the given coordinates.
     *
     * Flow:
     * 1. Calls [LocationApi.fetchLocation] with latitude, longitude and `1`.
     * 2. Maps API response to [DataSource]:
     *    - [LocationEmpty] if no primary location is provided.
     *    - [FoundLocations] if a location exists, including optional close locations.
     *    Location ids without the `region_` prefix get it added.
     *
     * @param latitude Latitude of the target location.
     * @param longitude Longitude of the target location.
     * @return A [Result] containing a [DataSource] on success or an exception on failure.
     */
    override suspend fun fetchLocation(latitude: String, longitude: String): Result<DataSource> = runCatching {
        // Any exception from the call or the mapping is caught by runCatching and returned as a
        // failure.
        val response: LocationResponse = locationApiService.fetchLocation(latitude, longitude, 1)

        // Without a primary location the result is LocationEmpty, even when close locations are
        // present.
        val mainLocation = response.location?.let {
            // The prefix is added only when missing, so "13" becomes "region_13" and "region_13"
            // stays unchanged.
            app.base.Location(
                id = if (it.id.startsWith("region_")) it.id else "region_${it.id}",
                title = it.title,
                action = it.action
            )
        }

        if (mainLocation == null) {
            LocationEmpty
        } else {
            FoundLocations(
                location = mainLocation,
                closeLocation = response.closeLocation?.map {
                    // Close locations follow the same prefix rule; a missing list stays null
                    // rather than becoming empty.
                    app.base.Location(
                        id = if (it.id.startsWith("region_")) it.id else "region_${it.id}",
                        title = it.title,
                        action = it.action
                    )
                }
            )
        }
    }
}
