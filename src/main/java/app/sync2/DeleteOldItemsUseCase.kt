/*
 * Removes browsing-history entries older than a rolling thirty-day cutoff from local my-list
 * storage.
 */
package app.sync2

import app.mylist.MyListLocalRepository
import javax.inject.Inject

class DeleteOldItemsUseCase @Inject constructor(
    private val myListRepository: MyListLocalRepository
) {
    suspend fun deleteOldItems(): Result<Unit> {
        // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above Int.MAX_VALUE, so the 30L
        // keeps the arithmetic in Long.
        val thresholdTimestamp = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000 // 30 days in milliseconds
        return myListRepository.deleteBrowsingHistoryOlderThan(thresholdTimestamp)
    }

    companion object
}
