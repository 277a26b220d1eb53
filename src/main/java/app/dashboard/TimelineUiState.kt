/*
 * Holds everything the timeline screen shows as one immutable value: weather, fortune, transfer,
 * lottery and point results, the special tab and keyword promotion lists, login and tutorial
 * flags, and an image load state. The lists are ImmutableList, so a change produces a new state
 * rather than an edit to an existing one. DEFAULT gives a complete starting value.
 */
package app.dashboard

import app.imageload.ImageLoadState
import app.user.model.PointResult
import app.weather.Day
import app.weather.WeatherResult
import fortune.FortuneResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import readstatus.ReadStatus
import textinfo.CachedTransferResult
import textinfo.TransferResultNone

/** タイムラインのUI表示状態 */
data class TimelineUiState(
    val weatherData: WeatherData,
    val fortuneData: FortuneData,
    val transferResult: CachedTransferResult,
    val lotteryData: LotteryData,
    val dpointStatus: PointResult,
    // The special tab's flash items and the keyword promotion's items: their item classes are in no tree file.
    val specialTabFlashList: ImmutableList<Any>,
    val isLogin: Boolean,
    val shouldDisplayNurturingKeywordAddPromotion: Boolean,
    val keywordAddPromotionDialogData: ImmutableList<Any>,
    val shouldDisplayDailyLotteryTutorial: Boolean,
    val braviTo: ImageLoadState,
    // The coupon banner's visibility and the tab selection the timeline resets; set by the view model.
    val bannerVisible: Boolean = false,
    val selectedTabId: String? = null,
) {
    companion object {
        /**
         * DEFAULT fills every field with empty strings, idle or none states, an unread lottery and
         * false flags. Today's temperature fields are "--" while tomorrow's are empty.
         * bannerVisible and selectedTabId keep their defaults of false and null, and the value is
         * visible only inside this module.
         */
        internal val DEFAULT: TimelineUiState =
            TimelineUiState(
                weatherData =
                    WeatherData(
                        result =
                            WeatherResult(
                                cityCode = "13101",
                                cityName = "千代田区",
                                comment = "",
                                detail = listOf(),
                                today = Day("", "", "--", "--", ""),
                                tomorrow = Day("", "", "", "", ""),
                            ),
                        link = "",
                    ),
                fortuneData =
                    FortuneData(
                        result = FortuneResult("", "占い", ""),
                        link = "",
                    ),
                transferResult = TransferResultNone,
                lotteryData =
                    LotteryData(
                        result = ReadStatus.UNREAD,
                        isDaily = false,
                    ),
                dpointStatus = PointResult.Idle,
                specialTabFlashList = persistentListOf(),
                isLogin = false,
                shouldDisplayNurturingKeywordAddPromotion = false,
                keywordAddPromotionDialogData = persistentListOf(),
                shouldDisplayDailyLotteryTutorial = false,
                braviTo = ImageLoadState.Idle,
            )
    }
}
