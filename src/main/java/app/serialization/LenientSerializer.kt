package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.c_2
import json.JsonDecoderInput

class LenientSerializer(
    private val dataSerializer: KSerializer<Any>
) : KSerializer<Any?> {
    override val descriptor: SerialDescriptor = dataSerializer.descriptor

    /**
     * Any decode error, or an element that is not a c_2, yields null instead of failing the
     * surrounding decode.
     */
    override fun deserialize(decoder: Decoder): Any? =
        try {
            (decoder as JsonDecoderInput).decodeJsonElement()
                .takeIf { it is c_2 }
                ?.let { decoder.json.a(dataSerializer, it) }
        } catch (ex: Exception) {
            null
        }

    /**
     * A null value is written as an explicit null.
     */
    override fun serialize(encoder: Encoder, value: Any?) {
        value
            ?.also { encoder.encodeSerializableValue(dataSerializer, it) }
            ?: encoder.encodeNull()
    }
}
