package dialog.events

/**
 * Dialog event that asks the main screen to show the push permission request dialog.
 */
class ShowPushPermissionDialog : DialogEvent()
