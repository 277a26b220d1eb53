/*
 * Serializes and deserializes JSON primitive values, and only with JSON-specific encoders and
 * decoders, since both directions require those first. Encoding sends JsonNull to one delegate
 * serializer and every other primitive to another. Decoding reads a whole JSON element and accepts
 * it only if it is a primitive.
 */
package json

import descriptors.SerialDescriptors
import jsonerrors.JsonExceptions
import jsonsupport.requireJsonDecoder
import jsonsupport.requireJsonEncoder
import kinds.DescriptorKinds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        SerialDescriptors.buildSerialDescriptor(displayName = "kotlinx.serialization.json.JsonPrimitive", DescriptorKinds.PRIMITIVE) {}

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        encoder.requireJsonEncoder()
        when (value) {
            is JsonNull -> encoder.encodeSerializableValue(SerializerReader, JsonNull)
            else -> encoder.encodeSerializableValue(SerializerEncoder, value as LiteralPrimitive)
        }
    }

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = decoder.requireJsonDecoder().decodeJsonElement()
        // Objects and arrays fail here with a decoding exception that carries the element's text
        // and class.
        if (element !is JsonPrimitive) throw JsonExceptions.decodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString())
        return element
    }
}
