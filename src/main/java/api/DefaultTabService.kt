/*
 * Declares one Retrofit suspend GET that fetches the default tabs, sending OS, OS version and app
 * version as query parameters.
 */
package api

import com.ixvano.android.dmenunews.data.timeline.model.GetDefaultTabResponse

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * デフォルトタブ情報取得サービス
 */
interface DefaultTabService {

    @GET("dmenu/v2/tabs")
    suspend fun fetchDefaultTabs(
        @Query("os") os: String,
        @Query("os_version") osVersion: String,
        @Query("app_version") appVersion: String
    ): GetDefaultTabResponse
}
