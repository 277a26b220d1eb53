package dialog.events

/**
 * Dialog event that asks the main screen to show the daily lottery tutorial.
 */
class TutorialLotteryDialogTrigger : DialogEvent()
