/*
 * Analytics event with no state that always names itself darktheme_light; instance holds a
 * ready-made copy for callers.
 */
package app.screen;

public final class DarkThemeLight extends AnalyticsEvent {
    public static final DarkThemeLight instance = new DarkThemeLight();

    @Override
    public final String getEventName() {
        return "darktheme_light";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DarkThemeLight;
    }

    @Override
    public final int hashCode() {
        // Constant hash agrees with equals, which compares only the type.
        return 1741403692;
    }

    @Override
    public final String toString() {
        return "DarkThemeLight";
    }
}
