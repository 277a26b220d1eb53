package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "tabsort_sort".
 */
public final class TabSortSort extends AnalyticsEvent {
    public static final TabSortSort INSTANCE = new TabSortSort();
    private static final String key = "tabsort_sort";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof TabSortSort);
    }

    /**
     * Any two instances are equal, so a fixed hash matches equals.
     */
    public int hashCode() {
        return 494184;
    }

    public String toString() {
        return "TabSortSort";
    }
}
