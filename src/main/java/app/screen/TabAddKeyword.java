/*
 * An analytics event with no state named "tabadd_keyword"; the static instance serves callers, and
 * every TabAddKeyword equals every other.
 */
package app.screen;

public final class TabAddKeyword extends AnalyticsEvent {
    public static final TabAddKeyword instance = new TabAddKeyword();

    @Override
    public final String getEventName() {
        return "tabadd_keyword";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TabAddKeyword;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, since no instance carries distinguishing fields.
        return -3480202;
    }

    @Override
    public final String toString() {
        return "TabAddKeyword";
    }
}
