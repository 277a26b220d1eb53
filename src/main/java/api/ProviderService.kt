/*
 * Declares two Retrofit GETs on the same providers endpoint, one filtered by a required
 * category_id query and one with no parameters.
 */
package api

import com.ixvano.android.dmenunews.data.timeline.model.GetMediaListResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * サプライヤー情報取得サービス
 */
interface ProviderService {

    /**
     * Only this variant sends a Content-type header.
     */
    @Headers("Content-type: application/json")
    @GET("dmenu/v2/providers")
    suspend fun fetchProviders(
        @Query(value = "category_id") categoryId: String
    ) : GetMediaListResponse

    @GET("dmenu/v2/providers")
    suspend fun fetchAllProviders() : GetMediaListResponse

}
