/*
 * A Retrofit interface with one suspending GET that fetches the top fortune JSON and parses it
 * into a FortuneResponse.
 */
package app.fortune

import com.ixvano.android.dmenunews.data.fortune.model.FortuneResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface FortuneApi {
    @GET("dmenu/fortune/data/top_fortune.json")
    @Headers("Content-type: application/json")
    suspend fun fetchTopFortune(): FortuneResponse
}
