package data.recommend

import com.ixvano.android.dmenunews.data.recommend.model.LaRecommendClickRequest
import com.ixvano.android.dmenunews.data.recommend.model.LaRecommendResponse
import com.ixvano.android.dmenunews.data.recommend.model.LaRecommendViewRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * laRecommend API service interface
 */
interface RecommendApi {
    
    /**
     * Send display result.
     *
     * @param requestBody Request body for laRecommend API (display result)
     * @return Response from laRecommend API
     */
    @POST("larecommend/1.0/dispResultRegist/index.do")
    @Headers(
        "Content-Type: application/json; charset=utf-8",
        "Accept: application/json"
    )
    /**
     * Declared nullable, so an empty response body gives null rather than an error. Callers must
     * handle null.
     */
    suspend fun postDisplayResult(
        @Body requestBody: LaRecommendViewRequest
    ): LaRecommendResponse?
    
    /**
     * Send click history.
     *
     * @param requestBody Request body for laRecommend API (click history)
     * @return Response from laRecommend API
     */
    @POST("larecommend/1.0/userOpeHistoryRegist/index.do")
    @Headers(
        "Content-Type: application/json; charset=utf-8",
        "Accept: application/json"
    )
    /**
     * Uses the same fixed JSON headers and nullable response as postDisplayResult. Only the path
     * and body type differ.
     */
    suspend fun postClickHistory(
        @Body requestBody: LaRecommendClickRequest
    ): LaRecommendResponse?
}
