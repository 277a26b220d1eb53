/*
 * Field-free analytics event: getEventName always returns the same name, and INSTANCE is its
 * shared object.
 */
package app.screen;

public final class TabDaily extends AnalyticsEvent {
    public static final TabDaily INSTANCE = new TabDaily();

    @Override
    public String getEventName() {
        return "tab_daily";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this final class is equal here, since no state is compared.
        if (!(other instanceof TabDaily)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -512241779;
    }

    @Override
    public String toString() {
        return "TabDaily";
    }
}
