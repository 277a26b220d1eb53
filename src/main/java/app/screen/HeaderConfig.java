/*
 * Provides the fixed analytics event "header_config" as the shared INSTANCE.
 */
package app.screen;

public final class HeaderConfig extends AnalyticsEvent {
    public static final HeaderConfig INSTANCE = new HeaderConfig();

    @Override
    public String getEventName() {
        return "header_config";
    }

    /**
     * Type alone decides equality, so the constant hashCode holds for every instance.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeaderConfig)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 2072736696;
    }

    @Override
    public String toString() {
        return "HeaderConfig";
    }
}
