/*
 * Stateless analytics event that always reports tabadd_region; instance is the shared copy callers
 * can use.
 */
package app.screen;

public final class TabAddRegion extends AnalyticsEvent {
    public static final TabAddRegion instance = new TabAddRegion();

    @Override
    public final String getEventName() {
        return "tabadd_region";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any TabAddRegion is equal to any other; the constant hashCode matches.
        return obj instanceof TabAddRegion;
    }

    @Override
    public final int hashCode() {
        return -3479959;
    }

    @Override
    public final String toString() {
        return "TabAddRegion";
    }
}
