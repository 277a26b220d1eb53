package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "dialog_error_ok".
 */
public final class DialogErrorOk extends AnalyticsEvent {
    public static final DialogErrorOk INSTANCE = new DialogErrorOk();
    private static final String key = "dialog_error_ok";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof DialogErrorOk);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -1072691917;
    }

    public String toString() {
        return "DialogErrorOk";
    }
}
