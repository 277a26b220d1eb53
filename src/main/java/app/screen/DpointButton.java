package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "dpoint_button".
 */
public final class DpointButton extends AnalyticsEvent {
    public static final DpointButton INSTANCE = new DpointButton();
    private static final String key = "dpoint_button";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof DpointButton);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 323786119;
    }

    public String toString() {
        return "DpointButton";
    }
}
