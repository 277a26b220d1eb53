package app.ranking.ui

/**
 * The ranking period chosen on the ranking screen; tab index 0 is Daily, 1 is Weekly.
 */
enum class PeriodType {
    Daily,
    Weekly
}
