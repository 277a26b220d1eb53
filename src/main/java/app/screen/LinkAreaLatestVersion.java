/*
 * Analytics event with no fields: getEventName always returns one fixed string, and INSTANCE is a
 * ready shared object.
 */
package app.screen;

public final class LinkAreaLatestVersion extends AnalyticsEvent {
    public static final LinkAreaLatestVersion INSTANCE = new LinkAreaLatestVersion();

    @Override
    public String getEventName() {
        return "linkarea_latestversion";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this final class is equal, which the constant hashCode relies on.
        if (!(other instanceof LinkAreaLatestVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1854666367;
    }

    @Override
    public String toString() {
        return "LinkAreaLatestVersion";
    }
}
