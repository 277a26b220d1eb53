package app.dashboard

import app.imageload.BraviToState
import app.imageload.Idle
import app.user.model.PointResult
import app.user.model.PointResultNone
import app.weather.Day
import app.weather.WeatherResult
import com.bumptech.glide.e_2
import fortune.FortuneResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import lottery.ReadStatus
import textinfo.CachedTransferResult
import textinfo.TransferResultNone

/** タイムラインのUI表示状態 */
internal data class TimelineUiState(
    val weatherData: WeatherData,
    val fortuneData: FortuneData,
    val transferResult: CachedTransferResult,
    val lotteryData: LotteryData,
    val dpointStatus: PointResult,
    val specialTabFlashList: ImmutableList<Weather>,
    val isLogin: Boolean,
    val shouldDisplayNurturingKeywordAddPromotion: Boolean,
    val keywordAddPromotionDialogData: ImmutableList<KeywordAddPromotionDialogItem>,
    val shouldDisplayDailyLotteryTutorial: Boolean,
    val braviTo: BraviToState,
) {
    /**
     * All properties are vals, so updated states are built with copy() from this instance rather
     * than by changing it.
     */
    companion object {
        /**
         * Initial state before any data arrives. Weather uses a fixed area code and name with "--"
         * placeholders in the day. Fortune has only its label. There is no transfer or point
         * result, the lottery is unread, the user is logged out, every prompt and tutorial is
         * hidden and ads are idle.
         */
        internal val DEFAULT: TimelineUiState =
            TimelineUiState(
                weatherData =
                    WeatherData(
                        weatherInfo =
                            WeatherResult(
                                areaCode = "13101",
                                areaName = "千代田区",
                                initialYmd = "",
                                time = listOf(),
                                day = Day("", "", "--", "--", ""),
                                nextDay = Day("", "", "", "", ""),
                            ),
                        rankingId = "",
                    ),
                fortuneData =
                    FortuneData(
                        fortune = FortuneResult("", "占い", ""),
                        rankingId = "",
                    ),
                transferResult = TransferResultNone,
                lotteryData =
                    LotteryData(
                        readStatus = ReadStatus.UNREAD,
                        isLotteryWon = false,
                    ),
                dpointStatus = PointResultNone,
                specialTabFlashList = e_2.M(listOf()),
                isLogin = false,
                shouldDisplayNurturingKeywordAddPromotion = false,
                keywordAddPromotionDialogData = persistentListOf(),
                shouldDisplayDailyLotteryTutorial = false,
                braviTo = Idle,
            )
    }
}
