package app.navigation

import android.content.Context
import android.content.Intent

/**
 * A route that opens a stack of region-setting activities, in list order.
 */
sealed class SettingRegionBase : RouteAction() {
    abstract fun createIntents(context: Context): List<Intent?>
}
