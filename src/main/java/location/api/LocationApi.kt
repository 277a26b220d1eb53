/*
 * Retrofit interface that looks up a location by GET, sending latitude and longitude as strings
 * plus the integer wide as query parameters.
 */
package location.api

import com.ixvano.android.dmenunews.data.location.model.LocationResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LocationApi {

    @GET("dmenu/v2/location")
    @Headers("Content-type: application/json")
    suspend fun fetchLocation(
        @Query("latitude") latitude: String,

        @Query("longitude") longitude: String,

        @Query("wide") wide: Int
    ): LocationResponse
}
