package app.clock

/**
 * The clock the graph hands to time-dependent mappers (MyListItemMapper).
 */
class TimeSource
