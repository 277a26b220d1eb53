package remoteconfig

import app.weather.Day
import app.weather.WeatherResult
import kotlin.reflect.KType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The weather card's cache: a result is served per city until the remote-config reload interval has passed. */
class RemoteConfigCacheTest {

    private fun config(intervalMillis: Long) = object : config.RemoteConfigRepository {
        override suspend fun configureFetchSettings() = Unit
        override suspend fun fetchRemoteConfig() = Unit
        override fun getReloadIntervalMillis() = intervalMillis
        override fun getConfigValue(key: String, type: KType): Result<Any> = Result.failure(NoSuchElementException(key))
    }

    private fun result(cityCode: String, comment: String): WeatherResult {
        val day = Day("2026-12-15", "10", "12", "5", "100")
        return WeatherResult(cityCode, "東京", comment, emptyList(), day, day)
    }

    @Test
    fun servesLatestResultPerCityUntilIntervalEnds() = runBlocking {
        val cache = RemoteConfigCache(config(3_600_000))
        cache.store(result("13", "old"))
        cache.store(result("13", "new"))
        assertEquals("new", cache.getCached("13")?.comment)
        assertNull(cache.getCached("14"))

        // With a zero interval an entry is already stale at its expiration time.
        val expired = RemoteConfigCache(config(0))
        expired.store(result("13", "x"))
        assertNull(expired.getCached("13"))
    }
}
