/*
 * Declares the Retrofit endpoints for registering a push key and for reporting a push opening
 * result. Both are suspend POSTs with a JSON body that send the given Authorization value
 * unchanged as a header and return the parsed response. A non-2xx reply makes the call throw an
 * HttpException instead of returning.
 */
package app.state2

import com.ixvano.android.dmenunews.data.notification.push.model.parameter.RegisterOpeningResultRequestBody
import com.ixvano.android.dmenunews.data.notification.push.model.parameter.RegisterPushKeyRequestBody
import com.ixvano.android.dmenunews.data.notification.push.model.response.RegisterPushKeyResponse
import com.ixvano.android.dmenunews.data.notification.push.model.response.RegisterPushOpeningResultResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PushRegistrationApi {

    @Headers("Content-type: application/json")
    @POST("apl-push/1/1.0/regist_push_key")
    suspend fun registerPushKey(
        @Header("Authorization") authorization: String,
        @Body body: RegisterPushKeyRequestBody
    ): RegisterPushKeyResponse

    @Headers("Content-type: application/json")
    @POST("apl-push/3/1.0/regist_opening_result")
    suspend fun registerOpeningResult(
        @Header("Authorization") authorization: String,
        @Body body: RegisterOpeningResultRequestBody
    ): RegisterPushOpeningResultResponse
}
