/*
 * Analytics event named header_search with no state of its own; callers can share the static
 * instance.
 */
package app.screen;

public final class HeaderSearch extends AnalyticsEvent {
    public static final HeaderSearch instance = new HeaderSearch();

    @Override
    public final String getEventName() {
        return "header_search";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HeaderSearch;
    }

    @Override
    public final int hashCode() {
        // Every instance is equal, so a single constant serves as the hash.
        return -1773775330;
    }

    @Override
    public final String toString() {
        return "HeaderSearch";
    }
}
