/*
 * A Retrofit interface that fetches the top transfer JSON as a TransferResponse.
 */
package transfer.api

import com.ixvano.android.dmenunews.data.transfer.model.TransferResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface TransferApi {
    /**
     * Each call is a suspending GET, with the path resolved against the Retrofit base URL.
     */
    @Headers("Content-type: application/json")
    @GET("portal/transfer/data/top_transfer.json")
    suspend fun fetchTopTransfer(): TransferResponse
}
