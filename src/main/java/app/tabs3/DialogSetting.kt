package app.tabs3

import androidx.annotation.StringRes

/**
 * What an error dialog shows: its title, message and button texts as string resources, the kind
 * of follow-up its positive button starts (1 opens the settings, 2 retries), an optional body
 * text shown instead of the message, and the action run when it is closed.
 */
data class DialogSetting(
    @StringRes val title: Int,
    @StringRes val message: Int?,
    @StringRes val positiveButton: Int?,
    @StringRes val negativeButton: Int?,
    val kind: Int = 0,
    val body: String? = null,
    val callback: (() -> Unit)? = null,
)
