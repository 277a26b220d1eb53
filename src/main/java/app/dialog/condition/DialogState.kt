package app.dialog.condition

/**
 * Which evaluation dialog display reset() chose: the first one or a repeat one.
 */
enum class DialogState {
    SHOW_FIRST,
    SHOW_AGAIN,
}
