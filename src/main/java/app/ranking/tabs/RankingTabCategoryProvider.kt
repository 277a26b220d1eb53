package app.ranking.tabs

import news.category.NewsCategories

/**
 * Holds the NewsCategories reference that the ranking tab view model reads its categories from.
 */
class RankingTabCategoryProvider(
    val rankingTabCategoryRepository: NewsCategories
)
