/*
 * Retrofit interface for the mission-accept endpoint. Both suspend methods send the same GET with
 * a single params query value and the JSON content-type header. They differ only in the response
 * type that the body is decoded into.
 */
package app.reward.api

import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptAchievementResponse
import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MissionAcceptApi  {

    @Headers("Content-type: application/json")
    @GET("dmpf/reward/mission/rmn/missionAccept/index.do")
    suspend fun fetchMissionAcceptInfo(
        @Query("params") params: String,
    ): MissionAcceptInfoResponse

    @Headers("Content-type: application/json")
    @GET("dmpf/reward/mission/rmn/missionAccept/index.do")
    suspend fun fetchMissionAcceptAchievement(
        @Query("params") params: String,
    ): MissionAcceptAchievementResponse

}
