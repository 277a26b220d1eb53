package app.handler

/** The user property handler under the name these callers import: the graph's startup reporter. */
typealias UserPropertyHandler = app.analytics.AppStartupReporter
