package app.ui.timestamp

/**
 * How long ago an item was published, in the form RelativeTimestamp shows it. minutesAgo is the whole elapsed
 * minutes; the subclasses carry the figures each form prints.
 */
sealed class ElapsedTimestamp(val minutesAgo: Long)

/** Under a minute: shown as "now". */
class TimestampNow(minutesAgo: Long) : ElapsedTimestamp(minutesAgo)

/** Under an hour: shown as minutes. */
class TimestampMinutes(minutesAgo: Long, val minutes: Long) : ElapsedTimestamp(minutesAgo)

/** Under six hours: shown as whole hours. */
class TimestampHours(minutesAgo: Long, val hours: Long) : ElapsedTimestamp(minutesAgo)

/** Older: shown as date, weekday and time. */
class TimestampDate(
    minutesAgo: Long,
    val md: String,
    val weekdayWithParens: String,
    val hhmm: String,
) : ElapsedTimestamp(minutesAgo)
