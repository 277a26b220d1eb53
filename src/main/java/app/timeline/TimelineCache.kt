package app.timeline

import ads.source.types.AdsInfo2

/**
 * Keeps saveTime next to the articles so callers can judge how old the cache is.
 */
data class TimelineCache(val items: List<List<AdsInfo2>>, val saveTime: Long)
