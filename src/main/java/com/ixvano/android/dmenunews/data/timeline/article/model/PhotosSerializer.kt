/*
 * Reads a JSON array of photos into one of two TimelinePhotos shapes, and writes each shape back
 * as the same kind of array. Decoding first takes the whole value as a JsonElement and checks
 * every entry for an "org" key. It then decodes that same element again with the list serializer
 * for the chosen shape. Encoding picks the matching list serializer from the variant.
 */
package com.ixvano.android.dmenunews.data.timeline.article.model

import com.ixvano.android.dmenunews.data.common.model.PhotoResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

// JSON配列の要素に"org"キーを持たないものが一つでもあればDirectPhotos、
// そうでなければ(空の配列も含めて)MappedPhotosとして読み込む
object PhotosSerializer : KSerializer<TimelinePhotos> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Photos") {}

    override fun deserialize(decoder: Decoder): TimelinePhotos {
        // Only a Json decoder can hand over a raw JsonElement, so any other format throws.
        val input = (decoder as? JsonDecoder) ?: throw SerializationException("This class can be loaded only by Json")
        val result = input.decodeJsonElement()

        // A value that is not an array, or an entry that is not an object, throws here.
        val array = result.jsonArray
        if (array.any { !it.jsonObject.keys.contains("org") }) {
            // Decoding with input.json keeps the caller's Json settings for each PhotoResponse.
            return TimelinePhotos.DirectPhotos(input.json.decodeFromJsonElement(ListSerializer(PhotoResponse.serializer()), result))
        }
        return TimelinePhotos.MappedPhotos(input.json.decodeFromJsonElement(ListSerializer(MapSerializer(String.serializer(), PhotoResponse.serializer())), result))
    }

    override fun serialize(encoder: Encoder, value: TimelinePhotos) {
        val actEncoder = (encoder as? JsonEncoder) ?: throw SerializationException("This class can be saved only by Json")
        // Encoding builds the element with Json.Default, not with the encoder's own Json settings.
        when (value) {
            is TimelinePhotos.DirectPhotos -> actEncoder.encodeJsonElement(Json.Default.encodeToJsonElement(ListSerializer(PhotoResponse.serializer()), value.photos))
            is TimelinePhotos.MappedPhotos -> actEncoder.encodeJsonElement(Json.Default.encodeToJsonElement(ListSerializer(MapSerializer(String.serializer(), PhotoResponse.serializer())), value.photos))
        }
    }
}
