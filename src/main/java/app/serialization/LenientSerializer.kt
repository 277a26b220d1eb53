/*
 * Wraps a serializer as a lenient nullable one for JSON. Decoding reads the raw element first and
 * hands only JSON objects to the wrapped serializer, while encoding delegates non-null values and
 * writes null otherwise.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder as JsonDecoderInput
import kotlinx.serialization.json.JsonObject

class LenientSerializer<T : Any>(
    private val dataSerializer: KSerializer<T>
) : KSerializer<T?> {
    override val descriptor: SerialDescriptor = dataSerializer.descriptor

    /**
     * Any decode error, or an element that is not a JSON object, yields null instead of failing the
     * surrounding decode.
     */
    override fun deserialize(decoder: Decoder): T? =
        try {
            (decoder as JsonDecoderInput).decodeJsonElement()
                .takeIf { it is JsonObject }
                ?.let { decoder.json.decodeFromJsonElement(dataSerializer, it) }
        } catch (ex: Exception) {
            // The cast to JsonDecoder throws for a non-JSON decoder, and that case also lands here
            // as null.
            null
        }

    override fun serialize(encoder: Encoder, value: T?) {
        value
            ?.also { encoder.encodeSerializableValue(dataSerializer, it) }
            ?: encoder.encodeNull()
    }
}
