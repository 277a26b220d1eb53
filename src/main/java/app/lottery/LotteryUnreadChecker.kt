/*
 * Records the day a lottery was drawn in a preferences DataStore and compares it with the current
 * Tokyo date to set a read or unread flag. getLotteryUrl writes the date, and refreshUnreadStatus
 * reads it back and updates readStatus. READ is reported only after a draw on the same Tokyo
 * calendar day. A missing key gives null, so the result is UNREAD.
 */
package app.lottery

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import readstatus.ReadStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * くじの引き直し可能かどうかの確認クラス
 */
class LotteryUnreadChecker @Inject constructor(
    private val repository: LotteryDataStoreHolder
) {

    /** くじを引いたかの状態を保持するフラグ */
    val readStatus = MutableStateFlow(ReadStatus.UNREAD)


    /**
     * 今日の日付をくじを引いた日として保存し、くじのURLを取得する
     *
     * @return String くじのURL
     */
    suspend fun getLotteryUrl(): String {
        val todayDate = getTodayDate()
        // edit suspends until the new value is written, so a refresh started after this returns
        // sees today's date.
        repository.getDataStore().edit { it[LAST_LOTTERY_VERSION] = todayDate }
        return "https://portal.example/special/collab/auth/topics/src/lottery_01.html?utm_source=news_app&utm_medium=applink&utm_campaign=newsapp"
    }

    /**
     * くじを引いたかの状態を更新する
     *
     * @return MutableStateFlow<ReadStatus> くじを引いたかの状態を保持するフラグ
     */
    suspend fun refreshUnreadStatus(): MutableStateFlow<ReadStatus> {
        // first() takes a single snapshot, so readStatus changes only when this method is called
        // again.
        val lastLotteryDate = repository.getDataStore().data.map { it[LAST_LOTTERY_VERSION] }.first()
        readStatus.value =
            if (lastLotteryDate == getTodayDate()) ReadStatus.READ else ReadStatus.UNREAD
        return readStatus
    }

    /**
     * 今日の日付を取得する
     *
     * @return String 今日の日付
     */
    private fun getTodayDate(): String {
        val systemCurrentTimeMIllis = System.currentTimeMillis()
        val simpleDateFormat =
            SimpleDateFormat("yyyyMMdd", Locale.JAPAN).also {
                // Fixing the zone to Tokyo makes the day change at Tokyo midnight whatever the
                // device zone, so 15:00 UTC or later already counts as the next day.
                it.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            }
        return simpleDateFormat.format(systemCurrentTimeMIllis)
    }

    /**
     * The key keeps its version-style name, but it stores a yyyyMMdd date string.
     */
    companion object {
        /** くじを引いた日(yyyyMMdd)の保存キー */
        private val LAST_LOTTERY_VERSION = stringPreferencesKey("last_lottery_version")
    }
}
