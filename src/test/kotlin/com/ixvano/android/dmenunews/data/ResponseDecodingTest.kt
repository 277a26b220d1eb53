/*
 * Decodes raw JSON with the default Json configuration, which rejects unknown keys, to pin two
 * response shapes. A keyword response decodes when its optional fields are left out, while a page
 * response with no "next" key fails to decode.
 */
package com.ixvano.android.dmenunews.data

import com.ixvano.android.dmenunews.data.common.model.PageResponse
import com.ixvano.android.dmenunews.data.fenmetia.model.FenmetiaKeywordResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResponseDecodingTest {

    @Test
    fun keywordResponseDecodesWithOptionalFieldsAbsent() {
        // Under the default Json every key in this sample has to be a declared property of the
        // model.
        val keyword = Json.decodeFromString(
            FenmetiaKeywordResponse.serializer(),
            """{"action":"tab","id":"region_13","photos":[{"s":{"url":"https://img.example/1.jpg"}}],"title":"Tokyo"}"""
        )
        assertEquals("region_13", keyword.id)
        assertEquals(1, keyword.photos.size)
        assertNull(keyword.type)
        assertNull(keyword.summary)
    }

    @Test(expected = SerializationException::class)
    fun pageResponseRequiresNextEvenWhenNull() {
        // The test passes only if decoding throws SerializationException.
        Json.decodeFromString(PageResponse.serializer(), """{"prev":null,"pres":1}""")
    }
}
