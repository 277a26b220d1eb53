/*
 * Declares no fields of its own. Its companion is an instance of the GetTimelineResponse nested
 * TimelinePhotos companion type, and its serializer holder is created lazily in PUBLICATION mode.
 */
package com.ixvano.android.dmenunews.data.timeline.article.model;

import serialization.Serializable;

import lazy.LazyFactory;
import lazy.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import provider.SerializerProvider;

@Serializable
public abstract class TimelinePhotos {


    @NotNull
    public static final GetTimelineResponse$Row$RowItem$TimelinePhotos$Companion Companion = new GetTimelineResponse$Row$RowItem$TimelinePhotos$Companion();
    public static final Object serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(5));
}
