/*
 * Analytics event with no data: getEventName returns a constant, and INSTANCE is a shared object
 * for it.
 */
package app.screen;

public final class FooterReload extends AnalyticsEvent {
    public static final FooterReload INSTANCE = new FooterReload();

    @Override
    public String getEventName() {
        return "footer_reload";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FooterReload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The value is fixed, which stays consistent with equals treating every instance of this
        // class as equal.
        return -160611683;
    }

    @Override
    public String toString() {
        return "FooterReload";
    }
}
