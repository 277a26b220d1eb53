/*
 * Turns each code emitted by dataFlow into a fortune result, backed by the remote config cache and
 * the fortune API. fetchFortune tries the cache first. Otherwise it fetches the whole top list,
 * caches every entry and picks the matching one.
 */
package app.continuation

import app.fortune.FortuneApi
import config.cache.RemoteConfigCache
import fortune.FortuneRepository
import fortune.FortuneResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class FortuneRepositoryImpl(
    private val fortuneApiService: FortuneApi,
    private val fortuneCacheDataSource: RemoteConfigCache,
    private val fortuneDataStoreRepository: FortuneDataStoreRepository
) : FortuneRepository {

    // A sign whose fortune can't be fetched gives no card update.
    override fun streamFortune(): Flow<FortuneResult> =
        fortuneDataStoreRepository.dataFlow.mapNotNull { runCatching { fetchFortune(it) }.getOrNull() }

    /**
     * Emits the same fixed ranking URL each time the stored code changes.
     */
    override fun streamFortuneLink(): Flow<String> =
        fortuneDataStoreRepository.dataFlow.map { "https://service.example/portal/fortune/src/fortune_ranking.html" }
    
    suspend fun fetchFortune(fortuneCode: String): FortuneResult {
        val cached = fortuneCacheDataSource.getCachedValue(fortuneCode)
        // The cached code must match exactly, so a stored "7" misses a cached "007" and triggers a
        // fetch.
        if (cached != null && cached.code == fortuneCode) {
            return cached
        }
        
        val response = fortuneApiService.fetchTopFortune()
        
        val results = response.fortuneList.map { item ->
            FortuneResult(
                code = item.code,
                name = item.name,
                rank = item.rank
            ).also { result ->
                fortuneCacheDataSource.putCache(result)
            }
        }
        
        return results.find { fortune ->
            when {
                // Codes match ignoring leading zeros, and an empty code picks the rank "1" entry.
                // When nothing matches, this throws, and streamFortune drops the failure.
                fortuneCode.isNotEmpty() -> fortune.code.trimStart('0') == fortuneCode.trimStart('0')
                else -> fortune.rank == "1"
            }
        } ?: throw UnsupportedOperationException("FortuneResult for fortuneCode= $fortuneCode not found")
    }
}
