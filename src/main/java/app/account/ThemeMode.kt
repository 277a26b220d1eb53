package app.account

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The app's dark mode setting, stored under "theme_id" by its [id]. The order is FOLLOW_SYSTEM, ON, OFF:
 * the night-mode mapping on save goes by ordinal.
 */
enum class ThemeMode(val id: String) {
    FOLLOW_SYSTEM("system"),
    ON("dark"),
    OFF("light");

    /** Whether screens are drawn dark in this mode; FOLLOW_SYSTEM follows the device ([systemDark]). */
    fun isDark(systemDark: Boolean): Boolean = when (this) {
        ON -> true
        OFF -> false
        FOLLOW_SYSTEM -> systemDark
    }

    /**
     * Makes this the mode every screen's theme is drawn in from now on, and the app's night mode (by ordinal:
     * ON dark, OFF light, FOLLOW_SYSTEM the system's on API 29 and later, light before).
     */
    fun applyToApp() {
        current = this
        when (ordinal) {
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    companion object {
        val all: List<ThemeMode> = entries

        /** The mode the theme host (ThemeHost.ThemedContainer) draws in; a Compose state, so shown screens redraw at once. */
        var current: ThemeMode by mutableStateOf(FOLLOW_SYSTEM)
    }
}
