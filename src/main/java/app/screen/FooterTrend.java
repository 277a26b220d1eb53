/*
 * Parameterless analytics event with a constant name from getEventName and a shared static
 * INSTANCE.
 */
package app.screen;

public final class FooterTrend extends AnalyticsEvent {
    /**
     * The implicit constructor allows more instances, yet equals and hashCode make them
     * indistinguishable.
     */
    public static final FooterTrend INSTANCE = new FooterTrend();

    @Override
    public String getEventName() {
        return "footer_trend";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FooterTrend)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 274141209;
    }

    @Override
    public String toString() {
        return "FooterTrend";
    }
}
