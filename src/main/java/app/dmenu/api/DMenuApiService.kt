package app.dmenu.api

import com.ixvano.android.dmenunews.data.account.model.GetBraviToResponse
import com.ixvano.android.dmenunews.data.account.model.GetDmcAccountInfoResponse
import com.ixvano.android.dmenunews.data.account.model.GetDmenuInfoRequestBody
import com.ixvano.android.dmenunews.data.account.model.GetDmenuInfoResponse
import com.ixvano.android.dmenunews.data.account.model.RegisterBraviToOperateResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * DMenuApiService
 *
 * Retrofitを使用したD MenuのAPI呼び出しインターフェース
 *
 */
interface DMenuApiService {
    /**
     * D MenuのAPIサーバーからDメニューの情報を非同期で取得する。
     *
     * この関数はAPIサーバーに対してHTTP POSTリクエストを行い、
     * Dメニューの情報を取得します。
     * リクエストメディアタイプは`"application/json"`です。
     *
     * @param requestBody サーバーに送信するリクエストボディ
     * @return サーバーからのレスポンスデータ
     */
    @POST("/serverlessApi/dm/getdmenuinfo2.json")
    @Headers(
        "Content-type: application/json",
        "Host: api.newsportal.example",
        "Referer: https://api.newsportal.example/"
    )
    /**
     * This returns the body directly, so a non-2xx status throws HttpException. The other calls
     * below return a Response so that callers can check the status themselves.
     */
    suspend fun fetchDmenuInfo(
        @Body requestBody: GetDmenuInfoRequestBody
    ): GetDmenuInfoResponse

    /**
     * This call, fetchBraviTo and registerBraviTo all use the same path and headers. Only the
     * params string and the response type that is decoded tell them apart.
     */
    @GET("/dmpf/tagereco/owdrmd/recommendAccept/index.do")
    @Headers(
        "Content-type: application/json",
        "Host: api.newsportal.example",
        "Referer: https://api.newsportal.example/"
    )
    suspend fun fetchDmcAccountInfo(
        @Query("params") params: String,
        @Header("x-apigw-api-id") apiGwId: String,
    ): Response<GetDmcAccountInfoResponse>

    /**
     * サーバーからのレコメンド直接広告情報を取得します。
     *
     * @param params レコメンド要求に必要なクエリパラメータ
     * @param apiGwId APIゲートウェイID
     * @return 直接広告情報で構成されるレスポンスラッパー
     */
    @GET("/dmpf/tagereco/owdrmd/recommendAccept/index.do")
    @Headers(
        "Content-type: application/json",
        "Host: api.newsportal.example",
        "Referer: https://api.newsportal.example/"
    )
    suspend fun fetchBraviTo(
        @Query("params") params: String,
        @Header("x-apigw-api-id") apiGwId: String,
    ): Response<GetBraviToResponse>

    /**
     * レコメンド直接広告の操作情報を登録します。
     *
     * @param params 登録するための操作情報を含むクエリパラメータ
     * @param apiGwId APIゲートウェイID
     * @return 登録操作の結果を含むレスポンスラッパー
     */
    @GET("/dmpf/tagereco/owdrmd/recommendAccept/index.do")
    @Headers(
        "Content-type: application/json",
        "Host: api.newsportal.example",
        "Referer: https://api.newsportal.example/"
    )
    /**
     * Registration is also a GET. The operation data travels only in the params query string, and
     * the outcome is read from the returned Response.
     */
    suspend fun registerBraviTo(
        @Query("params") params: String,
        @Header("x-apigw-api-id") apiGwId: String,
    ): Response<RegisterBraviToOperateResponse>
}
