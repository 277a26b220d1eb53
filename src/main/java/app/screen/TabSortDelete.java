/*
 * Analytics event carrying no data, with a fixed name from getEventName and a shared static
 * INSTANCE.
 */
package app.screen;

public final class TabSortDelete extends AnalyticsEvent {
    public static final TabSortDelete INSTANCE = new TabSortDelete();

    @Override
    public String getEventName() {
        return "tabsort_delete";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this final class passes as equal, and nothing else is compared.
        if (!(other instanceof TabSortDelete)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 36048885;
    }

    @Override
    public String toString() {
        return "TabSortDelete";
    }
}
