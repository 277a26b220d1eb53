/*
 * Declares no fields and exposes a companion instance plus a serializer holder created lazily in
 * PUBLICATION mode from a ProviderFactory supplier.
 */
package com.ixvano.android.dmenunews.data.marketing.model.json;

import animation.sheet.ProviderFactory;

import serialization.Serializable;

import lazy.LazyFactory;
import lazy.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class MissionAcceptParam {


    @NotNull
    public static final MissionAcceptParam$Companion Companion = new MissionAcceptParam$Companion();
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(8));

}
