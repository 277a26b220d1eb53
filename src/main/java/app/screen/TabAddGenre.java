/*
 * An analytics event with no state named "tabadd_genre"; the static instance serves callers, and
 * every TabAddGenre equals every other.
 */
package app.screen;

public final class TabAddGenre extends AnalyticsEvent {
    public static final TabAddGenre instance = new TabAddGenre();

    @Override
    public final String getEventName() {
        return "tabadd_genre";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TabAddGenre;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, since no instance carries distinguishing fields.
        return -3480101;
    }

    @Override
    public final String toString() {
        return "TabAddGenre";
    }
}
