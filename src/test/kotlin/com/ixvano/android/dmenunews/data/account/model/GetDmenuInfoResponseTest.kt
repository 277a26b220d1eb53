/*
 * A settings response decodes with one setting in the wrong shape. That setting reads as null
 * while its neighbours keep their values.
 */
package com.ixvano.android.dmenunews.data.account.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The synced weather/transfer/fortune settings: a setting the server sends in another shape reads as unset, the others still read. */
class GetDmenuInfoResponseTest {
    /**
     * Lets the response carry keys that the model does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun malformedSettingReadsAsUnsetWithoutFailingTheRest() {
        // fortune arrives as a bare string, where the other settings are objects.
        val response = json.decodeFromString(
            GetDmenuInfoResponse.serializer(),
            """{"common":{"result_code":"1000"},"data":{
                "smt_transfer_line":{"smt_transfer_line":"JY01","update":"20240101"},
                "fortune":"none",
                "city_code":{"city_code":"13101","update":"20240102"}}}"""
        )
        val data = response.data!!
        assertEquals(GetDmenuInfoResponse.Data.SmtTransferLine("JY01", "20240101"), data.smtTransferLine)
        // The mis-shaped fortune reads as null instead of failing the whole decode.
        assertNull(data.fortune)
        assertEquals("13101", data.cityCode?.cityCode)
    }
}
