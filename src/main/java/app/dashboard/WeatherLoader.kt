/*
 * Collects values from a flow and writes each one into the timeline UI state. The kind given at
 * construction decides how every emitted value is cast and which field of timelineUiState it
 * replaces. Kinds 0 to 4 store fortune data, the daily lottery tutorial flag, lottery data, the
 * transfer result and point data. Any other kind treats the value as a city code and fetches
 * weather for it.
 */
package app.dashboard

import androidx.core.app.NotificationManagerCompat
import app.user.model.PointResult
import app.weather.Day
import app.weather.WeatherResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import textinfo.CachedTransferResult

// kind ごとに受け取る値の種類と、更新するタイムライン状態の項目が異なる
class WeatherLoader(
    private val viewModel: TabTimelineViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * The fetch result is unwrapped with getOrNull, so a failed fetch yields a fixed fallback
     * WeatherResult with "--" in today's entry instead of an error; both cases share the same
     * link.
     */
    suspend fun loadWeather(cityCode: String) {
        val defaultUrl =
            "https://weather.example/news/index.html?city=${cityCode}"
        val weatherResult = viewModel.fetchWeatherUseCase.fetchWeather(cityCode)
        val weather = weatherResult.getOrNull()
        val weatherData = if (weather != null) {
            WeatherData(weather, defaultUrl)

        } else {
            WeatherData(
                WeatherResult(
                    cityCode = "13101",
                    cityName = "千代田区",
                    comment = "",
                    detail = emptyList(),
                    today = Day("", "", "--", "--", ""),
                    tomorrow = Day("", "", "", "", "")
                ), defaultUrl
            )
        }
        // update applies the copy atomically, so concurrent writers of other fields do not
        // overwrite each other.
        viewModel.timelineUiState.update { it.copy(weatherData = weatherData) }
    }

    override suspend fun emit(value: Any?) {
        // The casts are not checked at compile time: a value of the wrong type for the kind throws
        // ClassCastException when emitted.
        when (kind) {
            0 -> {
                //運勢情報を表示
                val fortuneData = value as FortuneData
                viewModel.timelineUiState.update { it.copy(fortuneData = fortuneData) }
            }
            1 -> {
                //デイリーくじチュートリアル
                val shouldDisplayDailyLotteryTutorial = value as Boolean
                viewModel.timelineUiState.update { it.copy(shouldDisplayDailyLotteryTutorial = shouldDisplayDailyLotteryTutorial) }
                // Showing the tutorial also cancels the notification with ID 100.
                if (shouldDisplayDailyLotteryTutorial) {
                    NotificationManagerCompat.from(viewModel.application)
                        .cancel(100)
                }
            }
            2 -> {
                //くじ情報を表示
                val lotteryData = value as LotteryData
                viewModel.timelineUiState.update { it.copy(lotteryData = lotteryData) }
            }
            3 -> {
                //転送画面URLを表示
                val transfer = value as CachedTransferResult
                viewModel.timelineUiState.update { it.copy(transferResult = transfer) }
            }
            4 -> {
                //Dポイントのポイントを表示
                val pointResult = value as PointResult
                viewModel.timelineUiState.update { it.copy(dpointStatus = pointResult) }
            }
            else -> loadWeather(value as String)
        }
    }
}
