/*
 * Exposes the constant analytics event "header_back" through the shared INSTANCE, with no state.
 */
package app.screen;

public final class HeaderBack extends AnalyticsEvent {
    public static final HeaderBack INSTANCE = new HeaderBack();

    @Override
    public String getEventName() {
        return "header_back";
    }

    /**
     * Any HeaderBack equals any other, since no fields exist to compare.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeaderBack)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 2089261789;
    }

    @Override
    public String toString() {
        return "HeaderBack";
    }
}
