/*
 * Converts NurturingConditionsInfo to and from a JSON object with three keys, fontsize, keyword
 * and media, each handled by its own type's serializer. On decode, each key is read on its own: if
 * it is absent or fails to decode, only that field falls back to a default, so a partly broken
 * config still yields an object. Encoding writes the same three keys in that fixed order. Both
 * directions need a JSON encoder or decoder and throw IllegalStateException otherwise.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object NurturingConditionsInfoSerializer : KSerializer<NurturingConditionsInfo> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NurturingConditionsInfo")
    override fun deserialize(decoder: Decoder): NurturingConditionsInfo {
        val jsonDecoder =
            decoder as? JsonDecoder ?: throw IllegalStateException("This serializer only works with JSON")

        // .jsonObject throws if the top-level element is not an object, and this sits outside the
        // try blocks, so that failure reaches the caller instead of producing defaults.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject
        // The default Json instance decodes and encodes the nested values, so the caller's Json
        // settings do not apply to them, and a value the defaults reject falls back to its
        // default.
        val json = Json

        val fontsize = try {
            json.decodeFromJsonElement(
                FontSize.serializer(), jsonObject["fontsize"] ?: throw IllegalArgumentException("Required value was null.")
            )
        } catch (e: Exception) {
            FontSize()
        }

        val keyword = try {
            json.decodeFromJsonElement(
                Keyword.serializer(), jsonObject["keyword"] ?: throw IllegalArgumentException("Required value was null.")
            )
        } catch (e: Exception) {
            Keyword(emptyList())
        }

        val media = try {
            json.decodeFromJsonElement(
                Media.serializer(), jsonObject["media"] ?: throw IllegalArgumentException("Required value was null.")
            )
        } catch (e: Exception) {
            Media()
        }

        return NurturingConditionsInfo(fontsize, keyword, media)
    }

    override fun serialize(encoder: Encoder, value: NurturingConditionsInfo) {
        val jsonEncoder =
            encoder as? JsonEncoder ?: throw IllegalStateException("This serializer only works with JSON")

        val json = Json
        val newJsonObject = JsonObject(
            LinkedHashMap<String, JsonElement>().apply {
                put("fontsize", json.encodeToJsonElement(FontSize.serializer(), value.fontSize))
                put("keyword", json.encodeToJsonElement(Keyword.serializer(), value.keyword))
                put("media", json.encodeToJsonElement(Media.serializer(), value.media))
            }
        )
        jsonEncoder.encodeJsonElement(newJsonObject)
    }
}
