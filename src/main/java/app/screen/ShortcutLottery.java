package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "shortcut_lottery".
 */
public final class ShortcutLottery extends AnalyticsEvent {
    public static final ShortcutLottery INSTANCE = new ShortcutLottery();
    private static final String key = "shortcut_lottery";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof ShortcutLottery);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 1902002170;
    }

    public String toString() {
        return "ShortcutLottery";
    }
}
