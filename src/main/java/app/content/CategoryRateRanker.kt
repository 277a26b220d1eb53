/*
 * Ranks categories by how often the user read their articles, weighted by remote-config rates, and
 * records or observes read articles through the DAO.
 */
package app.content

import app.adconfig.CategoryRate
import app.data.database.AlreadyReadNewsDao
import app.remoteconfig.RemoteConfigRepository
import app.tabs2.CategoryId
import ru.getConfigValue

class CategoryRateRanker(
    private val alreadyReadNewsDao: AlreadyReadNewsDao,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    /**
     * Only categories with at least one read appear; the result holds at most 8 ids.
     */
    suspend fun rankCompareCategories(): List<CategoryId> {
        val alreadyRead = alreadyReadNewsDao.getTimeOrderedAlreadyReadNews()
        val timesRead = alreadyRead.groupingBy { it.categoryId }.eachCount()
        // If the config value cannot be read, getOrThrow throws out of this call.
        val categoryRates = remoteConfigRepository.getConfigValue<List<CategoryRate>>("dmn_category_rate").getOrThrow()
        return timesRead.map {
            val categoryRate = categoryRates.find { cR ->
                cR.categoryId == it.key
            }?.rate ?: 1F
            // Score is reads times rate (1 if the category has no rate) times 1000, truncated: 3
            // reads at rate 0.5 give 1500. Priority is the category's index in the rate list, -1
            // when absent, so on equal scores a later-listed category ranks first.
            CompareCategory(
                CategoryId(it.key),
                (it.value * categoryRate * 1000).toInt(),
                categoryRates.indexOfFirst { cR ->
                    cR.categoryId == it.key
                }
            )
        }.sortedWith(
            compareByDescending<CompareCategory> { it.score }.thenByDescending { it.priority }
        ).asSequence().take(8).map { it.categoryId }.toList()
    }

    /** Marks the article of the category as read (the latest read then ranks first). */
    suspend fun insertAlreadyRead(categoryId: String, articleId: String) =
        alreadyReadNewsDao.insert(news.store.AlreadyReadNews(categoryId = categoryId, articleId = articleId))

    /** The ids of every read article, updated on each change. */
    fun observeAll() = alreadyReadNewsDao.observeAll()

    companion object
}
