package errordialog

/** The error dialog handler under the name these callers import: the graph's screen tracker. */
typealias ErrorDialogHandler = app.analytics.ScreenTracker
