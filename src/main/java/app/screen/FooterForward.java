/*
 * Stateless analytics event that always reports footer_forward; instance is the shared copy, and
 * equality depends only on the type.
 */
package app.screen;

public final class FooterForward extends AnalyticsEvent {
    public static final FooterForward instance = new FooterForward();

    @Override
    public final String getEventName() {
        return "footer_forward";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FooterForward;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with the type-only equals.
        return 1842934337;
    }

    @Override
    public final String toString() {
        return "FooterForward";
    }
}
