package app.dialog.condition

/**
 * A flag a process sets while it works: in run() it records that a dialog event went out, in a
 * condition check that something was found.
 */
class LoadingFlag {
    var handled = false
}
