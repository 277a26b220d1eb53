package com.ixvano.android.dmenunews.analytics

import analytics.event.AnalyticsEvent

/**
 * Event payloads of the common dialogs: the view of a dialog and the click of one of its buttons.
 */
object EventPayload {

    /** A click of the button labelled [label]. */
    class ButtonClickEvent(val label: String) : AnalyticsEvent() {
        override fun getName(): String = "button_click"

        override fun getExtras(): List<Pair<String, Any>> = listOf("button_label" to (sanitize(label) ?: ""))

        override fun equals(other: Any?): Boolean = other is ButtonClickEvent && other.label == label

        override fun hashCode(): Int = label.hashCode()

        override fun toString(): String = "ButtonClickEvent(label=$label)"
    }

    /** The view of a common dialog of kind [dialogType]. */
    class CommonDialogEvent(val dialogType: String) : AnalyticsEvent() {
        override fun getName(): String = "common_dialog_view"

        override fun getExtras(): List<Pair<String, Any>> = listOf("dialog_type" to dialogType)

        override fun equals(other: Any?): Boolean = other is CommonDialogEvent && other.dialogType == dialogType

        override fun hashCode(): Int = dialogType.hashCode()

        override fun toString(): String = "CommonDialogEvent(dialogType=$dialogType)"

        companion object {
            /** The illustrated tutorial dialog. */
            fun fromItllust(): CommonDialogEvent = CommonDialogEvent("illust")
        }
    }
}
