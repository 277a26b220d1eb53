package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "dialog_firstopenlogin_no".
 */
public final class DialogFirstLoginNo extends AnalyticsEvent {
    public static final DialogFirstLoginNo INSTANCE = new DialogFirstLoginNo();
    private static final String key = "dialog_firstopenlogin_no";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof DialogFirstLoginNo);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 61553771;
    }

    public String toString() {
        return "DialogFirstLoginNo";
    }
}
