package dialog.events

/**
 * Dialog event that asks the main screen to show the tab move in-app message.
 */
class ShowTabMoveDialog : DialogEvent()
