/*
 * Supplies nullable Fortune fields with a serializer whose descriptor, decoding and encoding all
 * route through one wrapper instance. The format therefore sees the wrapper's schema and behavior,
 * not the generated serializer's.
 */
package com.ixvano.android.dmenunews.data.account.model

import app.serialization.LenientSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes Fortune by delegating to a LenientSerializer wrapping its generated serializer.
 */
object FortuneSerializer : KSerializer<GetDmenuInfoResponse.Data.Fortune?> {
    /**
     * Created once, on first use of the object, and reused for all calls.
     */
    private val serializer = LenientSerializer(GetDmenuInfoResponse.Data.Fortune.serializer())

    /**
     * Taken from the wrapper so the reported schema stays consistent with both directions of
     * conversion.
     */
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun deserialize(decoder: Decoder): GetDmenuInfoResponse.Data.Fortune? {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: GetDmenuInfoResponse.Data.Fortune?) {
        serializer.serialize(encoder, value)
    }
}
