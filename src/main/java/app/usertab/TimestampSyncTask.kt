/*
 * Stores the current time in milliseconds as the last sync time, logging rather than returning a
 * failed update.
 */
package app.usertab

import app.continuations.UserTabRepository
import java.util.Calendar

class TimestampSyncTask(
  val userTabRepository: UserTabRepository,
) {

  suspend operator fun invoke() {
    val now = Calendar.getInstance().timeInMillis
    userTabRepository.updateLastSyncTime(now).onFailure {
      logTrace { "failed to update latest sync time: $it" }
    }
  }
}
