package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "dialog_error_view".
 */
public final class DialogErrorView extends AnalyticsEvent {
    public static final DialogErrorView INSTANCE = new DialogErrorView();
    private static final String key = "dialog_error_view";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof DialogErrorView);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -64571332;
    }

    public String toString() {
        return "DialogErrorView";
    }
}
