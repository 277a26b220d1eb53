/*
 * Lets nullable SmtTransferLine fields be serialized through one shared wrapper instance that
 * supplies the descriptor and performs both decoding and encoding. The format therefore sees the
 * wrapper's schema and behavior rather than the generated serializer's directly.
 */
package com.ixvano.android.dmenunews.data.account.model

import app.serialization.LenientSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes SmtTransferLine by delegating to a LenientSerializer wrapping its generated serializer.
 */
object SmtTransferLineSerializer : KSerializer<GetDmenuInfoResponse.Data.SmtTransferLine?> {
    /**
     * Initialized once, when the object is first accessed, and shared across calls.
     */
    private val serializer = LenientSerializer(GetDmenuInfoResponse.Data.SmtTransferLine.serializer())

    /**
     * Forwarded so the descriptor never disagrees with what deserialize and serialize handle.
     */
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun deserialize(decoder: Decoder): GetDmenuInfoResponse.Data.SmtTransferLine? {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: GetDmenuInfoResponse.Data.SmtTransferLine?) {
        serializer.serialize(encoder, value)
    }
}
