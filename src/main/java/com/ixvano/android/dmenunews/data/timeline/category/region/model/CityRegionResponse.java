/*
 * Declares no fields. Its Companion field points at the existing companion of
 * GetCityListResponse.Row.CityRegionResponse, so both names share one object, and its serializer
 * holder is created lazily.
 */
package com.ixvano.android.dmenunews.data.timeline.category.region.model;

import app.coroutine.ResultSupplier;

import serialization.Serializable;

import lazy.LazyFactory;
import lazy.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class CityRegionResponse {

    @NotNull
    public static final GetCityListResponse.Row.CityRegionResponse.Companion Companion = GetCityListResponse.Row.CityRegionResponse.Companion;
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ResultSupplier(14));
}
