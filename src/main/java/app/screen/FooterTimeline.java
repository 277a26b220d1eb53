/*
 * Analytics event holding no parameters: getEventName always returns one string, and INSTANCE
 * provides a shared object.
 */
package app.screen;

public final class FooterTimeline extends AnalyticsEvent {
    public static final FooterTimeline INSTANCE = new FooterTimeline();

    @Override
    public String getEventName() {
        return "footer_timeline";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FooterTimeline)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant suffices because equals calls all instances of this class equal.
        return -1263573947;
    }

    @Override
    public String toString() {
        return "FooterTimeline";
    }
}
