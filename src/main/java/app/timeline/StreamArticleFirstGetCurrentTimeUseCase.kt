package app.timeline

import app.content.ArticleRepository

/**
 * Holds a reference to the ArticleRepository (the article screen's use-case set carries it, as
 * it carries SettingsHolder and ReadStatusHolder).
 */
class StreamArticleFirstGetCurrentTimeUseCase(val repository: ArticleRepository)
