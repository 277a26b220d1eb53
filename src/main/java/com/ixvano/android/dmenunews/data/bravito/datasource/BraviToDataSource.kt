/*
 * Calls the DMenu API service to fetch BraviTo content and to register display and operate
 * results, returning each outcome as a Kotlin Result. Each method builds a request object and
 * serializes it to a JSON string with the shared json instance. It then logs to Crashlytics and
 * sends the string with a key token. Replies are checked in a fixed order: HTTP success first,
 * then a non-null body, and for the two register calls the body's status through checkResponse.
 * Cancellation is rethrown, and any other throwable becomes Result.failure.
 */
package com.ixvano.android.dmenunews.data.bravito.datasource

import app.imageload.MetaData
import app.dmenu.api.DMenuApiService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvano.android.dmenunews.data.account.datasource.ScRecommendRequest
import com.ixvano.android.dmenunews.data.account.model.GetBraviToResponse
import com.ixvano.android.dmenunews.data.account.model.RegisterBraviToOperateResponse
import com.ixvano.android.dmenunews.domain.bravito.model.RegisterBraviToDisplayResultRequest
import com.ixvano.android.dmenunews.domain.bravito.model.RegisterBraviToOperateRequest
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

class BraviToDataSource(
    private val dMenuApiService: DMenuApiService
) {
    /**
     * Json with default settings, shared by all three methods for encoding request bodies.
     */
    private val json = Json { }

    /**
     * BraviTo 配信結果の登録統一ハンドラ。
     * ステータスが ok 以外の場合、または body が null の場合に例外をスローする。
     *
     * @param response apiService.registerBraviTo の結果
     * @throws BraviToApiException 呼び出し先で catch することで、エラーコード等を取得可能
     */
    private fun checkResponse(response: Response<RegisterBraviToOperateResponse>) {
        // The raw OkHttp response supplies the code and message passed to both HttpError and
        // EmptyBody.
        val httpRawResponse = response.raw()
        val rawMessage = httpRawResponse.message
        val code = httpRawResponse.code

        // HTTP failure is checked before the body because Retrofit's body() is null for non-2xx
        // replies, which would otherwise be reported as EmptyBody.
        if (!httpRawResponse.isSuccessful) {
            throw BraviToApiException.HttpError(code, rawMessage)
        }

        val body = response.body()
        if (body == null) {
            throw BraviToApiException.EmptyBody(code, rawMessage)
        }

        val status = body.status
        // The comparison ignores case, so "OK" or "Ok" pass; a null status fails it and falls
        // through to InvalidStatus with status null.
        if ("ok".equals(status, ignoreCase = true)) {
            return // 正常
        }

        // ステータスがエラーの場合
        throw BraviToApiException.InvalidStatus(
            status = status,
            errorId = body.errorId,
            errorCause = body.errorCause
        )
    }

    /**
     * ダイレクトアドを取得する
     * @return 広報
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getBraviTo(): Result<GetBraviToResponse> = try {
        // Requests a single parameter set, whose second argument is one comma-separated string.
        val scRecommendInputData = ScRecommendRequest.InputData(
            listOf(
                ScRecommendRequest.InputData.Param(
                    "v001",
                    "title,subTitle,picURL1,pageURL1,startDate,endDate"
                )
            )
        )

        val scRecommendRequest = ScRecommendRequest(scRecommendInputData)
        val paramJsonString = json.encodeToString(ScRecommendRequest.serializer(), scRecommendRequest)
        val keyTokenDirActive = "YOUR_DIRECT_ADS_KEY_TOKEN"
        // The Retrofit Response is inspected below rather than assumed successful.
        val rawResponse = dMenuApiService.fetchBraviTo(paramJsonString, keyTokenDirActive)

        // Logged before the success check, so the code and message reach Crashlytics even when the
        // call then fails.
        FirebaseCrashlytics.getInstance().log("BraviTo API response: ${rawResponse.raw().code} ${rawResponse.raw().message}")

        FirebaseCrashlytics.getInstance().log("BraviTo API request param: ${json.encodeToString(ScRecommendRequest.serializer(), scRecommendRequest)}")

        // Only HTTP success and a non-null body are checked here; the body's status is not, so the
        // body goes back to the caller as parsed.
        if (!rawResponse.raw().isSuccessful) {
            throw BraviToApiException.HttpError(rawResponse.raw().code, rawResponse.raw().message)
        }

        val body = rawResponse.body()
            ?: throw BraviToApiException.EmptyBody(rawResponse.raw().code, rawResponse.raw().message)

        Result.success(body)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any Throwable, including the BraviToApiException thrown above, is returned as a
        // failure instead of propagating.
        Result.failure(e)
    }

    /**
     * ダイレクトアド登録
     * @param metaData　登録するダイレクトア情報
     * @return 登録したかどうか
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun registerDisplayResult(metaData: MetaData): Result<Unit> = try {
        // Sends one Param holding one visible item, both built from the same metaData.
        val scRecommendInputData = RegisterBraviToDisplayResultRequest.InputData(
            listOf(
                RegisterBraviToDisplayResultRequest.InputData.Param(
                    start = metaData.start,
                    frameId = metaData.frameId,
                    groupId = metaData.groupId,
                    visibleItems = listOf(
                        RegisterBraviToDisplayResultRequest.InputData.Param.Contents(
                            recommendMethodId = metaData.recommendMethodId,
                            recommendOrder = metaData.recommendOrder,
                            mediaId = metaData.mediaId,
                            serviceId = metaData.serviceId,
                            cid = metaData.cid,
                        )
                    )
                )
            )
        )
        val scRecommendRequest = RegisterBraviToDisplayResultRequest(scRecommendInputData)

        // The request JSON is logged before sending, so it is recorded even if the call throws.
        FirebaseCrashlytics.getInstance().log("BraviTo registerDisplayResult request param: ${json.encodeToString(RegisterBraviToDisplayResultRequest.serializer(), scRecommendRequest)}")

        val paramJsonString = json.encodeToString(RegisterBraviToDisplayResultRequest.serializer(), scRecommendRequest)
        val keyTokenDirActive = "YOUR_DIRECT_ADS_KEY_TOKEN"
        val rawResponse = dMenuApiService.registerBraviTo(paramJsonString, keyTokenDirActive)

        // Throws HttpError, EmptyBody or InvalidStatus; the catch below turns each into
        // Result.failure, so callers check the exception type on the failure.
        checkResponse(rawResponse)

        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * ダイレクトアド登録
     * @param metaData　登録するダイレクトア情報
     * @return 登録したかどうか
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun registerOperate(metaData: MetaData): Result<Unit> = try {
        // Builds one Param straight from metaData's frame, group, media, service, cid and
        // recommend fields; the start value sent by registerDisplayResult is not included.
        val inputData = RegisterBraviToOperateRequest.InputData(
            listOf(
                RegisterBraviToOperateRequest.InputData.Param(
                    frameId = metaData.frameId,
                    groupId = metaData.groupId,
                    mediaId = metaData.mediaId,
                    serviceId = metaData.serviceId,
                    cid = metaData.cid,
                    recommendMethodId = metaData.recommendMethodId,
                    recommendOrder = metaData.recommendOrder,
                )
            )
        )
        val request = RegisterBraviToOperateRequest(inputData)

        FirebaseCrashlytics.getInstance().log("BraviTo registerOperate request param: ${json.encodeToString(RegisterBraviToOperateRequest.serializer(), request)}")

        val paramJsonString = json.encodeToString(RegisterBraviToOperateRequest.serializer(), request)
        val keyTokenDirActive = "YOUR_DIRECT_ADS_KEY_TOKEN"
        // This uses the same registerBraviTo endpoint as registerDisplayResult. Only the request
        // shape differs: it has no showTime and no nested contents.
        val rawResponse = dMenuApiService.registerBraviTo(paramJsonString, keyTokenDirActive)

        // A reply counts as success only with a 2xx code, a non-null body and a status equal to ok
        // in any case.
        checkResponse(rawResponse)

        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
