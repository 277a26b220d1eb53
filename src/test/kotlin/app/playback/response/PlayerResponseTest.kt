/*
 * Checks how the player's JSON response classes turn raw `JSONObject` input into typed fields and
 * how they fail. Each constructor parses in place and either fills its properties or throws a
 * `ResponseJSONException` carrying a `PlayerError` code. The tests cover string numbers becoming
 * ints, string flags becoming booleans, missing keys becoming null or false, and quality and
 * chapter lists being filtered.
 */
package app.playback.response

import app.player3.PlayerError
import app.player3.Quality
import jp.co.dortavo.eqplayer.core.httpapi.response.ResponseJSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerResponseTest {

    @Test
    fun serviceAndAuthResponsesReadTheirFields() {
        // Numbers and flags arrive as JSON strings inside the nested "service" object and come out
        // as `Int` and `Boolean` properties.
        val service = ServiceInfo2(
            JSONObject("""{"service":{"pd_enable":"1","cid":"12","checkconnection_url":"https://cc.example/x","connection_limit":"3"}}"""), 2
        )
        assertTrue(service.pdEnable)
        assertEquals(12, service.cid)
        assertEquals(3, service.connectionLimit)
        assertEquals("https://cc.example/x", service.checkConnectionUrl)

        // With no "service" object the parse does not throw: optional numbers stay null and the
        // flag reads as false.
        val empty = ServiceInfo2(JSONObject("{}"), 1)
        assertNull(empty.cid)
        assertFalse(empty.pdEnable)

        // `ok` follows the "response" value: "OK" gives true, and "NG" gives false.
        val auth = AuthResponse(JSONObject("""{"response":"OK","tk":"t1"}"""))
        assertTrue(auth.ok)
        assertEquals("t1", auth.tk)
        assertFalse(AuthResponse(JSONObject("""{"response":"NG"}""")).ok)
    }

    @Test
    fun badServiceNumberFailsWithP2001() {
        try {
            // "12a" cannot be read as an int, so the `NumberFormatException` is wrapped rather
            // than escaping raw.
            ServiceInfo2(JSONObject("""{"service":{"cid":"12a"}}"""), 0)
            fail()
        } catch (e: ResponseJSONException) {
            assertEquals(PlayerError.P2001, e.error)
            assertTrue(e.cause is NumberFormatException)
        }
    }
    @Test
    fun qualityListTokenAndChaptersAreRead() {
        // Numeric names are dropped, known names map to their quality once, in first-seen order.
        val special = SpecialList(JSONObject("""{"sp":["hq","720","sq","hq","unknown"]}"""))
        assertEquals(listOf(Quality.HIGH, Quality.STANDARD), special.items)
        try {
            // After dropping the numeric name the list would be empty, and an empty quality list
            // is rejected with its own error code.
            SpecialList(JSONObject("""{"sp":["480"]}"""))
            fail()
        } catch (e: ResponseJSONException) {
            assertEquals(PlayerError.P7012, e.error)
        }

        // The status and `ok` come from separate keys, so an expired status still gives `ok` =
        // true when "response" is "OK".
        val token = TokenResponse(JSONObject("""{"response_status":"2004","response":"OK","tk":"a","crypt_tk":"b"}"""))
        assertEquals(ResponseStatus.EXPIRED, token.status)
        assertTrue(token.ok)
        assertEquals("b", token.cryptTk)
        // A status string that matches no `ResponseStatus` gives null instead of throwing.
        assertNull(TokenResponse(JSONObject("""{"response_status":"x"}""")).status)

        // A chapter without its required time is dropped; the others keep their order.
        val chapters = ChapterList(JSONObject("""{"chapter":[{"label":"a","time":5},{"label":"b"},{"time":9}]}"""))
        assertEquals(listOf(5, 9), chapters.chapters.map { (it as Chapter).time })
        assertEquals("a", (chapters.chapters[0] as Chapter).label)
    }

    @Test
    fun movieReadsItsSourcesAuthAndSubtitles() {
        // In the HLS list "hq" maps to HIGH, "720" is dropped and "master" supplies AUTO. In the
        // PD list "sq" gives STANDARD and "auto_sp" gives AUTO, so the later "master" entry is
        // ignored for AUTO.
        val movie = MovieInfo(7, "tenant", JSONObject("""{"movie":{"title":"t","meta_id":"12","duration":"90",
            "auth":"1","auth_mode":"or","api_url":"0","enable":"0",
            "movie_list_hls":[{"text":"hq","url":"h.m3u8"},{"text":"720","url":"x.m3u8"},{"text":"master","url":"m.m3u8"}],
            "movie_list_pd":[{"text":"sq","url":"s.mp4"},{"text":"auto_sp","url":"a.mp4"},{"text":"master","url":"m.mp4"}],
            "subtitles":[{"text":"ja","url":"ja.vtt"},{"text":"no url"}],
            "exlink":[{"text":"more","url":"https://e.example/x"}]}}"""))
        assertEquals(12, movie.metaId)
        assertEquals(90, movie.duration)
        assertTrue(movie.authEnabled)
        assertEquals(AuthMode.OR, movie.authMode)
        // `apiUrl` keeps the raw string, while "enable" of "0" is read as the boolean false.
        assertEquals("0", movie.apiUrl)
        assertFalse(movie.enabled)
        // Named qualities by their api name; AUTO from its own api names first, its label only when none matched.
        assertEquals(setOf(Quality.HIGH, Quality.AUTO), movie.hlsMovies.keys)
        assertEquals("m.m3u8", movie.hlsMovies[Quality.AUTO].toString())
        assertEquals("a.mp4", movie.pdMovies[Quality.AUTO].toString())
        assertEquals("s.mp4", movie.pdMovies[Quality.STANDARD].toString())
        // The subtitle entry without a "url" is dropped, so only "ja" remains.
        assertEquals(listOf("ja"), movie.subtitles.map { (it as InfoLink).text })
        assertEquals("more", movie.exlinks.single().text)

        try {
            // A movie with only a duration lacks the required fields, and that fails with P1001
            // rather than yielding a partly filled object.
            MovieInfo(7, "tenant", JSONObject("""{"movie":{"duration":"90"}}"""))
            fail()
        } catch (e: ResponseJSONException) {
            assertEquals(PlayerError.P1001, e.error)
        }
    }
}
