package dialog.events

/**
 * Dialog event that asks the main screen to show the tab order tutorial.
 */
class ShowTutorialTabOrderDialog : DialogEvent()
