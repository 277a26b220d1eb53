package dialog.events

/**
 * An event that asks the main screen to show one of its dialogs.
 */
abstract class DialogEvent
