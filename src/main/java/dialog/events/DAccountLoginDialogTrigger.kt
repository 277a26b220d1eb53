package dialog.events

/**
 * Dialog event that asks the main screen to show the d-account login dialog.
 */
class DAccountLoginDialogTrigger : DialogEvent()
