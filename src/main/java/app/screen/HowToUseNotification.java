package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "howtouse_notification".
 */
public final class HowToUseNotification extends AnalyticsEvent {
    public static final HowToUseNotification INSTANCE = new HowToUseNotification();
    private static final String key = "howtouse_notification";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof HowToUseNotification);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 1319391280;
    }

    public String toString() {
        return "HowToUseNotification";
    }
}
