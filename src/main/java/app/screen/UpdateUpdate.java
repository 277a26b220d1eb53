package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "update_update".
 */
public final class UpdateUpdate extends AnalyticsEvent {
    public static final UpdateUpdate INSTANCE = new UpdateUpdate();
    private static final String key = "update_update";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof UpdateUpdate);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -357244293;
    }

    public String toString() {
        return "UpdateUpdate";
    }
}
