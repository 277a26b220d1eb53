/*
 * Supplies the fixed analytics event "toasthistorydelete_revert" as the shared INSTANCE, with no
 * state.
 */
package app.screen;

public final class ToastHistoryDeleteRevert extends AnalyticsEvent {
    public static final ToastHistoryDeleteRevert INSTANCE = new ToastHistoryDeleteRevert();

    @Override
    public String getEventName() {
        return "toasthistorydelete_revert";
    }

    /**
     * Every instance is equal to every other, which keeps the constant hashCode below consistent
     * with equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToastHistoryDeleteRevert)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -2029044091;
    }

    @Override
    public String toString() {
        return "ToastHistoryDeleteRevert";
    }
}
