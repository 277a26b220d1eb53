/*
 * Analytics event with no fields and the fixed name footer_home; instance is the shared copy
 * callers can use.
 */
package app.screen;

public final class FooterHome extends AnalyticsEvent {
    public static final FooterHome instance = new FooterHome();

    @Override
    public final String getEventName() {
        return "footer_home";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every FooterHome is equal to every other, which the constant hashCode mirrors.
        return obj instanceof FooterHome;
    }

    @Override
    public final int hashCode() {
        return 1532503779;
    }

    @Override
    public final String toString() {
        return "FooterHome";
    }
}
