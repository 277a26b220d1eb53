package com.ixvano.android.dmenunews.data.account.datasource;

import app.dmenu.api.DMenuApiService;
import api.RequestContinuation;

import app.ui.util.AppUtils;

import app.callbacks.SwitchFunction;

import json.Json;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

public abstract class ScRecommendDataSource {
    /**
     * Encodes the recommend request as JSON and passes it to fetchDmcAccountInfo with the
     * continuation. The result of that call is returned unchanged.
     */
    public static Object requestRecommend(DMenuApiService apiService, RequestContinuation completion) {
        final Json json = AppUtils.buildJsonFormat(new SwitchFunction(25));
        ScRecommendRequest.Companion companion = ScRecommendRequest.Companion;
        // The three params share the same second value, and the list keeps them in this order when
        // encoded.
        ScRecommendRequest.InputData.Param param1 = new ScRecommendRequest.InputData.Param("a24", "reserved1");
        ScRecommendRequest.InputData.Param param2 = new ScRecommendRequest.InputData.Param("a25", "reserved1");
        ScRecommendRequest.InputData.Param param3 = new ScRecommendRequest.InputData.Param("a26", "reserved1");
        ScRecommendRequest recommendRequest = new ScRecommendRequest(new ScRecommendRequest.InputData(CollectionsKt.listOf(param1, param2, param3)));

        // The companion's serializer must match the ScRecommendRequest type being encoded.
        KSerializer<ScRecommendRequest> serializer = companion.serializer();
        String jsonString = json.encodeToString(serializer, recommendRequest);

        return apiService.fetchDmcAccountInfo(jsonString, "q2yl69b63b", completion);
    }

}
