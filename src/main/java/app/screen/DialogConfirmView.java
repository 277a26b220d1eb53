package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "dialog_confirm_view".
 */
public final class DialogConfirmView extends AnalyticsEvent {
    public static final DialogConfirmView INSTANCE = new DialogConfirmView();
    private static final String key = "dialog_confirm_view";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof DialogConfirmView);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -493317836;
    }

    public String toString() {
        return "DialogConfirmView";
    }
}
