/*
 * Converts a region row between JSON and RegionRow, where the row's "layout" string decides
 * whether its "data" array holds Alphabet or City entries. Decoding reads the object as a JSON
 * tree and checks the layout before decoding the array with the matching list serializer. Encoding
 * picks the serializer from the first element's runtime type, and both directions reject non-JSON
 * formats.
 */
package com.ixvano.android.dmenunews.data.timeline.category.region.model

import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse.Row.CityRegionResponse.Alphabet
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse.Row.CityRegionResponse.City
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.timeline.region.RegionRow
import com.ixvano.android.dmenunews.data.timeline.category.region.model.GetCityListResponse.Row.CityRegionResponse

internal object RowSerializer : KSerializer<RegionRow> {

    /**
     * Declares a class named "Row" with no elements, since both directions work on whole JSON
     * trees instead of element by element.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("Row")

    override fun deserialize(decoder: Decoder): RegionRow {
        if (decoder !is JsonDecoder) throw SerializationException("Expected JsonDecoder")
        // Reading the whole object first lets the layout be checked before "data" is decoded,
        // whatever order the keys arrive in.
        val jsonObject = decoder.decodeJsonElement().jsonObject

        // The layout decides which element type the "data" array holds
        val layout = jsonObject["layout"]?.jsonPrimitive?.content
        // A known layout whose object has no "data" key fails at the !! with a
        // NullPointerException, not a SerializationException.
        val data: List<CityRegionResponse> = when (layout) {
            "regions.city.bar.layout" -> decoder.json.decodeFromJsonElement(
                ListSerializer(Alphabet.serializer()),
                jsonObject["data"]!!
            )

            "regions.city.layout" -> decoder.json.decodeFromJsonElement(
                ListSerializer(City.serializer()),
                jsonObject["data"]!!
            )

            else -> throw SerializationException("Unknown layout").also {
                println("layout=${layout}")
            }
        }

        return RegionRow(data, layout)
    }

    override fun serialize(encoder: Encoder, value: RegionRow) {
        if (encoder !is JsonEncoder) throw SerializationException("Expected JsonEncoder")

        val kvs = mutableMapOf<String, JsonElement>()
        // The layout is copied as stored and is not checked against the element type chosen below.
        kvs["layout"] = JsonPrimitive(value.layout)
        // The first element's type picks the serializer: for example, [City, City] is written with
        // the City list serializer. Elements of any other type are dropped by the filter, and an
        // empty list gives "data": [].
        when(value.data.firstOrNull()) {
            is Alphabet -> {
                kvs["data"] = encoder.json.encodeToJsonElement(
                    ListSerializer(Alphabet.serializer()),
                    value.data.filterIsInstance<Alphabet>()
                )
            }
            is City -> {
                kvs["data"] = encoder.json.encodeToJsonElement(
                    ListSerializer(City.serializer()),
                    value.data.filterIsInstance<City>()
                )
            }
            else -> {
                kvs["data"] = JsonArray(listOf())
            }
        }

        encoder.encodeJsonElement(JsonObject(kvs))
    }
}
