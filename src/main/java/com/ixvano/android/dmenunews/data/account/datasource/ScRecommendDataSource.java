/*
 * Sends a fixed recommendation request by building a request object, encoding it to JSON and
 * passing the string to the account-info API call with the caller's continuation. requestRecommend
 * returns that call's result unchanged.
 */
package com.ixvano.android.dmenunews.data.account.datasource;

import app.dmenu.api.DMenuApiService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

public abstract class ScRecommendDataSource {
    public static Object requestRecommend(DMenuApiService apiService, Continuation completion) {
        // A new Json instance is derived from Json.Default on every call, with unknown keys
        // ignored.
        final Json json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        ScRecommendRequest.Companion companion = ScRecommendRequest.Companion;
        ScRecommendRequest.InputData.Param param1 = new ScRecommendRequest.InputData.Param("a24", "reserved1", 1, 1);
        ScRecommendRequest.InputData.Param param2 = new ScRecommendRequest.InputData.Param("a25", "reserved1", 1, 1);
        ScRecommendRequest.InputData.Param param3 = new ScRecommendRequest.InputData.Param("a26", "reserved1", 1, 1);
        // Three parameters that differ only in their first value are wrapped in InputData, and the
        // request's second argument is fixed at 1.
        ScRecommendRequest recommendRequest = new ScRecommendRequest(new ScRecommendRequest.InputData(CollectionsKt.listOf(param1, param2, param3)), 1);

        KSerializer<ScRecommendRequest> serializer = companion.serializer();
        String jsonString = json.encodeToString(serializer, recommendRequest);

        return apiService.fetchDmcAccountInfo(jsonString, "q2yl69b63b", completion);
    }

}
