package launchevent

import dialog.events.DialogEvent

/**
 * Dialog event that asks the main screen to show the app evaluation dialog; [isFirst] is true for
 * the first display and false for a repeat display.
 */
data class EvaluationDialogEvent(val isFirst: Boolean) : DialogEvent()
