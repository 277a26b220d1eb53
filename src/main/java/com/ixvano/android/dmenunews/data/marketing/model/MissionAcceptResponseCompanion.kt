/*
 * Returns MissionAcceptResponse's lazily built serializer from its companion as an untyped
 * KSerializer.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.KSerializer

/**
 * 遅延生成されたシリアライザを返す
 */
fun MissionAcceptResponse.Companion.serializer(): KSerializer<*> {
    return (MissionAcceptResponse.serializerLazy as Lazy<*>).value as KSerializer<*>
}
