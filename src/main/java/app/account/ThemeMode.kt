package app.account

/**
 * The app's dark mode setting, stored under "theme_id" by its [id]. The order is FOLLOW_SYSTEM, ON, OFF:
 * the night-mode mapping on save goes by ordinal.
 */
enum class ThemeMode(val id: String) {
    FOLLOW_SYSTEM("system"),
    ON("dark"),
    OFF("light");

    companion object {
        val all: List<ThemeMode> = entries
    }
}
