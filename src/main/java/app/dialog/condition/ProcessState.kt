package app.dialog.condition

/**
 * Where a launch process stands: not tried yet, skipped by its conditions, started, showing its
 * dialog (ongoing) or done. Only reset() brings it back to NOT_STARTED.
 */
enum class ProcessState {
    NOT_STARTED,
    SKIPPED,
    STARTED,
    ONGOING,
    FINISHED,
}
