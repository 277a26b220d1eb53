/*
 * An analytics event with no state named "tabadd_media"; the static instance serves callers, and
 * every TabAddMedia equals every other.
 */
package app.screen;

public final class TabAddMedia extends AnalyticsEvent {
    public static final TabAddMedia instance = new TabAddMedia();

    @Override
    public final String getEventName() {
        return "tabadd_media";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TabAddMedia;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, since no instance carries distinguishing fields.
        return -3480303;
    }

    @Override
    public final String toString() {
        return "TabAddMedia";
    }
}
