/*
 * Implements DMenuRepository on top of DMenuApiService and wraps the outcome of each remote call
 * in a Result. fetchDmenuInfo posts a default request body, rejects a result code other than
 * "0000" or missing data, and maps city code, transfer line and fortune, each with its update
 * value, into MenuInfo. fetchAccountSummary sends the recommend request through
 * ScRecommendDataSource, then reads three values from fixed frame ids into AccountInfo. Both
 * report failures as Result.failure instead of letting exceptions escape.
 */
package app.dmenu.api

import com.ixvano.android.dmenunews.data.account.datasource.ScRecommendDataSource
import com.ixvano.android.dmenunews.data.account.model.GetDmenuInfoRequestBody
import com.ixvano.android.dmenunews.data.account.model.GetDmcAccountInfoResponse
import com.ixvano.android.dmenunews.data.account.model.GetDmenuInfoResponse

import app.user.model.AccountInfo
import app.user.model.MenuInfo

import logging.logDebug
import logging.logError
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/**
 * DMenuInfoRepository
 *
 * APIサーバーからDMenuの情報を取得するリポジトリ
 *
 */
class DMenuInfoRepository(
    private val dMenuApiService: DMenuApiService
) : DMenuRepository {
    /**
     * runCatching wraps the whole body, so a bad result code, null data and any network or
     * decoding exception all come back as Result.failure.
     */
    override suspend fun fetchDmenuInfo(): Result<MenuInfo> = runCatching {
        val response = dMenuApiService.fetchDmenuInfo(GetDmenuInfoRequestBody())

        // レスポンスデータの検証
        if (response.common.resultCode != "0000") {
            throw Exception("DmenuInfo resultCode is ${response.common.resultCode}")
        }

        // Only data is required; every field read below is nullable and becomes null in MenuInfo
        // when absent.
        val data = response.data ?: throw Exception("DmenuInfo data is null")
        val smtTransferLine = data.smtTransferLine
        val cityCode = data.cityCode
        val cityCodeValue = cityCode?.cityCode
        val cityCodeUpdate = cityCode?.update
        // The line is split on the URL-encoded colon, so "A%3AB" becomes ["A", "B"], and a string
        // without "%3A" gives a one-element list.
        val transferLineValue = smtTransferLine?.line?.split("%3A")
        val transferLineUpdate = smtTransferLine?.update
        val fortuneValue = data.fortune?.code
        val fortuneUpdate = data.fortune?.update

        MenuInfo(
            cityCode = cityCodeValue,
            cityCodeUpdate = cityCodeUpdate,
            transferLine = transferLineValue,
            transferLineUpdate = transferLineUpdate,
            fortune = fortuneValue,
            fortuneUpdate = fortuneUpdate
        )
    }

    /**
     * APIサーバーからレコメンド情報を取得する。
     */
    override suspend fun fetchAccountSummary(): Result<AccountInfo> {
        // The try covers both the call and the parsing, so any Exception from either becomes a
        // failure.
        return try {
            // requestRecommend hands the request to the suspending API call with this coroutine's
            // continuation, so it either returns the response or suspends until it arrives.
            val latest = suspendCoroutineUninterceptedOrReturn<Response<GetDmcAccountInfoResponse>> {
                ScRecommendDataSource.requestRecommend(dMenuApiService, it)
            }

            // APIレスポンスが成功した場合のみ処理
            if (latest.raw().isSuccessful) {
                val responseData = latest.body()
                logError { "API response body: $responseData" }

                // a24, a25, a26 の reserved1 を抽出
                val point = responseData?.items?.find { it.frameId == "a24" }?.contents?.firstOrNull()?.reserved1
                // Each lookup takes the first item with the matching frameId and only its first
                // content's reserved1; a null body, missing frame or empty contents makes that
                // value null while success is still returned.
                val targetPoint = responseData?.items?.find { it.frameId == "a25" }?.contents?.firstOrNull()?.reserved1
                val nextDateStr = responseData?.items?.find { it.frameId == "a26" }?.contents?.firstOrNull()?.reserved1
                logError { "point: $point, targetPoint: $targetPoint, nextDateStr: $nextDateStr" }
                // Arguments are positional in the order point, targetPoint, nextDateStr, and the
                // date stays an unparsed string.
                Result.success(AccountInfo(point, targetPoint, nextDateStr))
            } else {
                // レスポンスが成功でない場合はエラーをログに記録
                val errorMessage = latest.errorBody()?.string()
                logDebug {
                    errorMessage
                }
                // When errorBody is null, the message reads "API call failed: null".
                Result.failure(Exception("API call failed: $errorMessage"))
            }
        } catch (e: Exception) {
            // 例外が発生した場合はエラーをログに記録
            logDebug {
                e.message
            }
            // The caught exception itself is returned, so callers keep its original type and
            // message.
            Result.failure(e)
        }
    }
}
