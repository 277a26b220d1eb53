/*
 * Stateless analytics event that reports a single fixed name via getEventName and is exposed as
 * the shared INSTANCE.
 */
package app.screen;

public final class FooterShare extends AnalyticsEvent {
    public static final FooterShare INSTANCE = new FooterShare();

    @Override
    public String getEventName() {
        return "footer_share";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this final class passes as equal, since there are no fields to compare.
        if (!(other instanceof FooterShare)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 272916059;
    }

    @Override
    public String toString() {
        return "FooterShare";
    }
}
