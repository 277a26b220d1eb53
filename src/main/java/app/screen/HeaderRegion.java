/*
 * Stateless analytics event with the fixed name header_region; the static instance is a shared
 * ready-made copy.
 */
package app.screen;

public final class HeaderRegion extends AnalyticsEvent {
    public static final HeaderRegion instance = new HeaderRegion();

    @Override
    public final String getEventName() {
        return "header_region";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HeaderRegion;
    }

    @Override
    public final int hashCode() {
        // Constant value, consistent with equality by type alone.
        return -1802234006;
    }

    @Override
    public final String toString() {
        return "HeaderRegion";
    }
}
