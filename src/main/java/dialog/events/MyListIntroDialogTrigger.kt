package dialog.events

/**
 * Dialog event that asks the main screen to show the my-list intro dialog.
 */
class MyListIntroDialogTrigger : DialogEvent()
