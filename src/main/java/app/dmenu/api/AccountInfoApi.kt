/*
 * Declares a Retrofit suspending GET that sends a callback name and an optional mask flag as query
 * parameters and decodes GetDaccountResponse.
 */
package app.dmenu.api

import com.ixvano.android.dmenunews.data.account.model.GetDaccountResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AccountInfoApi {
    @Headers(
        "Content-type: application/x-www-form-urlencoded"
    )
    /**
     * A null chkMaskFlg is left out of the query string, since Retrofit skips null query values.
     */
    @GET("/cgi7m/id/getdaccountinf")
    suspend fun fetchDaccountInfo(
        @Query("callback") callback: String,
        @Query("chk_mask_flg") chkMaskFlg: String?,
    ): GetDaccountResponse
}
