package app.timeline4

import app.content.ArticleRepository

/**
 * Holds a reference to the ArticleRepository.
 */
class ReadStatusHolder(val repository: ArticleRepository)
