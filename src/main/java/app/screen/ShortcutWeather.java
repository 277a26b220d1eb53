/*
 * Singleton analytics event named "shortcut_weather". Any instance of the class equals INSTANCE,
 * and hashCode returns one fixed value.
 */
package app.screen;

public final class ShortcutWeather extends AnalyticsEvent {
    public static final ShortcutWeather INSTANCE = new ShortcutWeather();

    @Override
    public final String getEventName() {
        return "shortcut_weather";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ShortcutWeather);
    }

    @Override
    public final int hashCode() {
        return -1524195163;
    }

    @Override
    public final String toString() {
        return "ShortcutWeather";
    }
}
