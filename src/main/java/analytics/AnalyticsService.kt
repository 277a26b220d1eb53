package analytics

/** The analytics service under the name these callers import. */
typealias AnalyticsService = app.analytics2.AnalyticsService
