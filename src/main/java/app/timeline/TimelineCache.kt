/*
 * Holds timeline items grouped into lists, along with the time they were saved.
 */
package app.timeline

import ads.source.types.TimelineItem

data class TimelineCache(val items: List<List<TimelineItem>>, val saveTime: Long)
