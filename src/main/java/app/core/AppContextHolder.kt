package app.core

import android.content.Context

/**
 * Holds the application context for other components.
 * @property context The application context.
 */
class AppContextHolder constructor(
    val context: Context
)
