package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "update_cancel".
 */
public final class UpdateCancel extends AnalyticsEvent {
    public static final UpdateCancel INSTANCE = new UpdateCancel();
    private static final String key = "update_cancel";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof UpdateCancel);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -886122452;
    }

    public String toString() {
        return "UpdateCancel";
    }
}
