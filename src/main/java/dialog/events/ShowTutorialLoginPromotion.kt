package dialog.events

/**
 * Dialog event that asks the main screen to show the login promotion tutorial.
 */
class ShowTutorialLoginPromotion : DialogEvent()
