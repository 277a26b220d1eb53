package app.transfer

import app.config2.SessionCache
import app.repository.TransferRepository
import textinfo.LinesState
import textinfo.LinesSuccess
import textinfo.TransferItem
import transfer.api.TransferApi

/**
 * Repository for transfer line states, served from the cache when available.
 * Implements the [TransferRepository] interface.
 */
class TransferRepositoryImpl constructor(
    private val transferApiService: TransferApi,
    private val transferCacheDataSource: SessionCache,
    private val transferDataStoreRepository: TransferDataStoreRepository,
) : TransferRepository {

    /**
     * Returns the cached state if there is one; otherwise fetches the transfers from the API
     * and builds a [LinesSuccess] from them.
     * @param affectedLines colon-separated affected lines, empty for none.
     * @param date passed on to the resulting [LinesSuccess].
     */
    suspend fun fetchTransfers(affectedLines: String, date: String): LinesState {
        // A cached state is returned unchanged, so affectedLines and date apply only to freshly
        // fetched results.
        val transferInfoResult = transferCacheDataSource.hasTransferResult()
        if (null != transferInfoResult) {
            return transferInfoResult
        } else {
            // Every cache miss calls the API; this method does not put the result into the cache.
            val transferStateResponse = transferApiService.fetchTopTransfer()
            val transferItemList = transferStateResponse.transferStateList.map { dto ->
                TransferItem(
                    line = dto.line,
                    state = dto.state,
                )
            }
            // Empty input gives an empty list, since "".split(":") would yield one empty entry;
            // "1:3" gives ["1", "3"].
            return LinesSuccess(
                items = transferItemList,
                affectedLines = affectedLines.takeIf { it.isNotEmpty() }?.split(":") ?: emptyList(),
                date = date
            )
        }
    }

    companion object
}
