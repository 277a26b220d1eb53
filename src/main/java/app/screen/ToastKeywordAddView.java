/*
 * Supplies the fixed analytics event "toastkeywordadd_view" through the shared INSTANCE.
 */
package app.screen;

public final class ToastKeywordAddView extends AnalyticsEvent {
    public static final ToastKeywordAddView INSTANCE = new ToastKeywordAddView();

    @Override
    public String getEventName() {
        return "toastkeywordadd_view";
    }

    /**
     * Only the type is compared, so every instance is equal and shares the constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToastKeywordAddView)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1579100389;
    }

    @Override
    public String toString() {
        return "ToastKeywordAddView";
    }
}
