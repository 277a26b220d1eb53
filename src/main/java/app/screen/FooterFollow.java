/*
 * An analytics event with no state named "footer_follow"; the static instance serves callers, and
 * every FooterFollow equals every other.
 */
package app.screen;

public final class FooterFollow extends AnalyticsEvent {
    public static final FooterFollow instance = new FooterFollow();

    @Override
    public final String getEventName() {
        return "footer_follow";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FooterFollow;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, since no instance carries distinguishing fields.
        return 1470297245;
    }

    @Override
    public final String toString() {
        return "FooterFollow";
    }
}
