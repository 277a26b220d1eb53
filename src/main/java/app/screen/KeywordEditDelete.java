/*
 * Provides the fixed analytics event "keywordedit_delete" as the shared INSTANCE, with no state.
 */
package app.screen;

public final class KeywordEditDelete extends AnalyticsEvent {
    public static final KeywordEditDelete INSTANCE = new KeywordEditDelete();

    @Override
    public String getEventName() {
        return "keywordedit_delete";
    }

    /**
     * All KeywordEditDelete objects are equal, which keeps the constant hashCode below valid.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeywordEditDelete)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -2011797195;
    }

    @Override
    public String toString() {
        return "KeywordEditDelete";
    }
}
