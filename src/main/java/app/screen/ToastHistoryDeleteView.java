/*
 * Exposes the stateless analytics event "toasthistorydelete_view" through the shared INSTANCE.
 */
package app.screen;

public final class ToastHistoryDeleteView extends AnalyticsEvent {
    public static final ToastHistoryDeleteView INSTANCE = new ToastHistoryDeleteView();

    @Override
    public String getEventName() {
        return "toasthistorydelete_view";
    }

    /**
     * Type alone decides equality, so separately built objects match INSTANCE in sets and maps.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToastHistoryDeleteView)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -627686522;
    }

    @Override
    public String toString() {
        return "ToastHistoryDeleteView";
    }
}
