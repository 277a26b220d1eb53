/*
 * Declares a Retrofit suspending GET that sends a ptn_code query parameter with a fixed Origin
 * header and decodes GetDpointResponse.
 */
package app.dmenu.api

import com.ixvano.android.dmenunews.data.account.model.GetDpointResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface DpointApi {
    @GET("/gx1/v1/dpointinfo")
    @Headers("Origin: https://topics.newsportal.example")
    suspend fun fetchDpointInfo(
        @Query("ptn_code") ptnCode: String
    ): GetDpointResponse
}
