/*
 * Analytics event with no state: getEventName returns one fixed string, and INSTANCE supplies a
 * shared object.
 */
package app.screen;

public final class HeaderTabsetting extends AnalyticsEvent {
    public static final HeaderTabsetting INSTANCE = new HeaderTabsetting();

    @Override
    public String getEventName() {
        return "header_tabsetting";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final and has no fields, the type check alone decides equality.
        if (!(other instanceof HeaderTabsetting)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 85611153;
    }

    @Override
    public String toString() {
        return "HeaderTabsetting";
    }
}
