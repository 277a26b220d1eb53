package app.navigation

import android.content.Context
import android.content.Intent

/**
 * A route that opens one activity; TransitionHandler starts the intent it creates.
 */
abstract class ActivityDestination : RouteAction() {
    abstract fun createIntent(context: Context): Intent
}
