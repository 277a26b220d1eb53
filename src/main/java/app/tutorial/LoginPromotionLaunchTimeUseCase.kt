/*
 * Stores an estimated install time and reads the install time back from the data store. It returns
 * how many milliseconds lie between that time and 20:00 on the following day.
 */
package app.tutorial

import app.preferences.NotificationStore
import java.util.Calendar
import kotlinx.coroutines.flow.first

/**
 * インストール日時から、翌日20時のログイン案内表示時刻までの時間を算出する
 */
class LoginPromotionLaunchTimeUseCase (
    private val pushTutorialLoginPromotionRepository: NotificationStore,
){

    suspend operator fun invoke(estimatedTime:Long):Long {

        // ローカルのデータストアに登録
        pushTutorialLoginPromotionRepository.registerPushTutorialLoginPromotionInstallTime(estimatedTime)

        // ローカルのデータストアより、インストール日時を取得
        val installTime = pushTutorialLoginPromotionRepository.getInstallTimeFlow().first()
        // A value of -1 means the install time is unset, so the call throws instead of returning a
        // value.
        if (installTime == -1L) {
            throw IllegalStateException("login launch time not set")
        }

        // Uses the device's default time zone. For example, an install at 15:30 gives a target of
        // 20:00 the next day, so the result is 28.5 hours, or 102600000.
        val loginLaunchCalendar = Calendar.getInstance().apply {
            timeInMillis = installTime

            // インストール日の翌日に設定
            add(Calendar.DAY_OF_YEAR, 1)

            // 20時に設定
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val loginLaunchTime = loginLaunchCalendar.timeInMillis

        // ミリ秒単位で計算
        // The value stays in milliseconds; no conversion to seconds is applied.
        return loginLaunchTime - installTime
    }
}
