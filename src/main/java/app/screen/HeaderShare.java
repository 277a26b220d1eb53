/*
 * Fixed analytics event reporting header_share; any copy compares equal to the shared instance.
 */
package app.screen;

public final class HeaderShare extends AnalyticsEvent {
    public static final HeaderShare instance = new HeaderShare();

    @Override
    public final String getEventName() {
        return "header_share";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is checked, so hashCode can return a constant.
        return obj instanceof HeaderShare;
    }

    @Override
    public final int hashCode() {
        return 358512809;
    }

    @Override
    public final String toString() {
        return "HeaderShare";
    }
}
