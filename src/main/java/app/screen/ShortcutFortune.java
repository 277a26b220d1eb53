package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "shortcut_fortune".
 */
public final class ShortcutFortune extends AnalyticsEvent {
    public static final ShortcutFortune INSTANCE = new ShortcutFortune();
    private static final String key = "shortcut_fortune";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof ShortcutFortune);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 870115570;
    }

    public String toString() {
        return "ShortcutFortune";
    }
}
