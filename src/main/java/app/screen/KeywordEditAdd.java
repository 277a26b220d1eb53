/*
 * Exposes the constant analytics event "keywordedit_add" through the shared INSTANCE.
 */
package app.screen;

public final class KeywordEditAdd extends AnalyticsEvent {
    public static final KeywordEditAdd INSTANCE = new KeywordEditAdd();

    @Override
    public String getEventName() {
        return "keywordedit_add";
    }

    /**
     * Type alone decides equality, so separate instances act as one key in hash collections.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeywordEditAdd)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1643467095;
    }

    @Override
    public String toString() {
        return "KeywordEditAdd";
    }
}
