/*
 * Builds Retrofit from NetworkModule's client and Json providers with the base URL of a local
 * backend server started for each test. It then checks that WeatherApi and FortuneApi responses
 * decode into the expected fields.
 */
package weather.api

import app.di.network.NetworkModule
import app.fortune.FortuneApi
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The weather and fortune cards' data comes through the network provider from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeatherFortuneApiTest {

    /**
     * Started on a free port before each test and stopped after it.
     */
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * The base URL is passed in directly, so these calls do not rely on NetworkModule's system
     * property. Each call builds a new client and Retrofit.
     */
    private fun retrofit() = NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl(),
    )

    @Test
    fun prefectureWeatherAndFortuneDecode() = runBlocking {
        // single() fails unless code 13 yields exactly one weather entry.
        val weather = retrofit().create(WeatherApi::class.java).fetchTopWeather("13").weatherList.single()
        assertEquals("東京", weather.cityName)
        assertEquals("12", weather.today.tempHigh)
        assertEquals("200", weather.tomorrow.weatherCode)

        val fortune = retrofit().create(FortuneApi::class.java).fetchTopFortune()
        // The whole decoded list must hold twelve entries, not just a first one.
        assertEquals(12, fortune.fortuneList.size)
        assertEquals("おひつじ座", fortune.fortuneList.first().name)
    }
}
