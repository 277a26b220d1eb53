package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "tab_weekly".
 */
public final class TabWeekly extends AnalyticsEvent {
    public static final TabWeekly INSTANCE = new TabWeekly();
    private static final String key = "tab_weekly";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof TabWeekly);
    }

    /**
     * Any two instances are equal, so a fixed hash matches equals.
     */
    public int hashCode() {
        return 1847901581;
    }

    public String toString() {
        return "TabWeekly";
    }
}
