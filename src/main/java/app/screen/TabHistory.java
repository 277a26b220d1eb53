/*
 * Analytics event with no parameters: getEventName returns one fixed string, and INSTANCE provides
 * a shared object.
 */
package app.screen;

public final class TabHistory extends AnalyticsEvent {
    public static final TabHistory INSTANCE = new TabHistory();

    @Override
    public String getEventName() {
        return "tab_history";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The final class has no fields, so the type check alone settles equality.
        if (!(other instanceof TabHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1150437640;
    }

    @Override
    public String toString() {
        return "TabHistory";
    }
}
