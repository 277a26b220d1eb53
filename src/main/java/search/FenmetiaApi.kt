/*
 * Retrofit interface that sends a keyword search with a page and search type as query parameters
 * and returns a nullable response.
 */
package search

import com.ixvano.android.dmenunews.data.fenmetia.model.FenmetiaResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FenmetiaApi {
    @Headers("Content-type: application/json")
    @GET("dmenu/v2/fenmetia")
    suspend fun search(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("search_type") searchType: Int
    ): FenmetiaResponse?
}
