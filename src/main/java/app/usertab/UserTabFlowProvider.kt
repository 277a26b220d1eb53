package app.usertab

import app.continuations.UserTabRepository
import app.ranking.RankingBadgeState
import app.settings.LastRankingTabOpenedTimeMillis
import app.settings.LastWeeklyRankingShowedAt
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserTabFlowProvider(
  val userTabRepository: UserTabRepository,
) {
  val nowMillis: () -> Long = { System.currentTimeMillis() }

  /**
   * A cold flow, so each collector runs its own copy of this lambda.
   */
  val tickFlow = flow {
    // One emission at once, then one a minute, so the badges follow the clock.
    emit(Unit)
    while (true) {
      delay(TimeUnit.MINUTES.toMillis(1L))
      emit(Unit)
    }
  }

  /**
   * Emits nothing until every source has emitted, and then only when the combined value differs
   * from the last one.
   */
  operator fun invoke(): Flow<RankingBadgeState> = combine(
    userTabRepository.dataStoreProvider.database.data
      .map { it[LastRankingTabOpenedTimeMillis.instance.key] }
      .distinctUntilChanged(),
    userTabRepository.dataStoreProvider.database.data
      .map { it[LastWeeklyRankingShowedAt.instance.key] }
      .distinctUntilChanged(),
    tickFlow,
  ) { hourlyTimestamp, weeklyTimestamp, _ ->
    var showHourly = true
    var showWeekly = false
    // A null hourly timestamp leaves showHourly true.
    if (hourlyTimestamp != null) {
      // Most recent hh:10 boundary before now: at 14:05 it is 13:10; at 14:25 it is 14:10.
      val calendar = Calendar.getInstance()
      calendar.timeInMillis = nowMillis()
      if (calendar.get(Calendar.MINUTE) < 10) {
        calendar.add(Calendar.HOUR_OF_DAY, -1)
      }
      calendar.set(Calendar.MINUTE, 10)
      calendar.set(Calendar.SECOND, 0)
      calendar.set(Calendar.MILLISECOND, 0)
      // The hourly badge is hidden once the stored time is at or after that boundary.
      if (hourlyTimestamp >= calendar.timeInMillis) {
        showHourly = false
      }
    }
    // Most recent Sunday 00:16 before now: (day + 6) % 7 days back to Sunday.
    val now = nowMillis()
    val calendar2 = Calendar.getInstance()
    calendar2.timeInMillis = now
    calendar2.add(Calendar.DAY_OF_MONTH, -((calendar2.get(Calendar.DAY_OF_WEEK) + 6) % 7))
    calendar2.set(Calendar.HOUR_OF_DAY, 0)
    calendar2.set(Calendar.MINUTE, 16)
    calendar2.set(Calendar.SECOND, 0)
    calendar2.set(Calendar.MILLISECOND, 0)
    // On Sunday before 00:16, today's boundary lies in the future, so the previous Sunday is used.
    if (calendar2.timeInMillis > now) {
      calendar2.add(Calendar.DAY_OF_MONTH, -7)
    }
    // A null value, the -1 marker, or a time before the weekly boundary shows the weekly badge.
    if (weeklyTimestamp == null || weeklyTimestamp == -1L || weeklyTimestamp < calendar2.timeInMillis) {
      showWeekly = true
    }
    RankingBadgeState(showWeekly, showHourly)
  }.distinctUntilChanged()
}
