/*
 * Provides the constant analytics event "toastkeywordadd_confirm" as the shared INSTANCE.
 */
package app.screen;

public final class ToastKeywordAddConfirm extends AnalyticsEvent {
    public static final ToastKeywordAddConfirm INSTANCE = new ToastKeywordAddConfirm();

    @Override
    public String getEventName() {
        return "toastkeywordadd_confirm";
    }

    /**
     * Any ToastKeywordAddConfirm equals any other since no fields exist, so one hash value serves
     * all.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToastKeywordAddConfirm)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 294088330;
    }

    @Override
    public String toString() {
        return "ToastKeywordAddConfirm";
    }
}
