package app.ranking.tabs

import news.category.NewsCategories

/**
 * Only holds a private NewsCategories reference and declares no members of its own.
 */
class RankingTabCategoryProvider(
    private val rankingTabCategoryRepository: NewsCategories
)
