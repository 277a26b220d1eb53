package app.timeline

/**
 * Keeps saveTime next to the articles so callers can judge how old the cache is.
 */
data class TimelineCache(val items: List<Article>, val saveTime: Long)
