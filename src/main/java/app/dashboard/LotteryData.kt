/*
 * Holds a ReadStatus result together with a flag that marks it as daily.
 */
package app.dashboard

import readstatus.ReadStatus

data class LotteryData(
    val result: ReadStatus,
    val isDaily: Boolean
)
