package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "shortcut_dpoint".
 */
public final class ShortcutDpoint extends AnalyticsEvent {
    public static final ShortcutDpoint INSTANCE = new ShortcutDpoint();
    private static final String key = "shortcut_dpoint";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof ShortcutDpoint);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -2106576677;
    }

    public String toString() {
        return "ShortcutDpoint";
    }
}
