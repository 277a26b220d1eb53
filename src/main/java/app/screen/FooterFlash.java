/*
 * An analytics event with no state named "footer_flash"; the static instance serves callers, and
 * every FooterFlash equals every other.
 */
package app.screen;

public final class FooterFlash extends AnalyticsEvent {
    public static final FooterFlash instance = new FooterFlash();

    @Override
    public final String getEventName() {
        return "footer_flash";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FooterFlash;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, since no instance carries distinguishing fields.
        return 1763681328;
    }

    @Override
    public final String toString() {
        return "FooterFlash";
    }
}
