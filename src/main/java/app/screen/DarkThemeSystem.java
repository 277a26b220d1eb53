/*
 * Fixed analytics event named darktheme_system with no fields; any new copy compares equal to the
 * shared instance.
 */
package app.screen;

public final class DarkThemeSystem extends AnalyticsEvent {
    public static final DarkThemeSystem instance = new DarkThemeSystem();

    @Override
    public final String getEventName() {
        return "darktheme_system";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on type alone, so hashCode returns a constant to match.
        return obj instanceof DarkThemeSystem;
    }

    @Override
    public final int hashCode() {
        return -1635511335;
    }

    @Override
    public final String toString() {
        return "DarkThemeSystem";
    }
}
