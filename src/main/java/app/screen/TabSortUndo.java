package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "tabsort_undo".
 */
public final class TabSortUndo extends AnalyticsEvent {
    public static final TabSortUndo INSTANCE = new TabSortUndo();
    private static final String key = "tabsort_undo";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof TabSortUndo);
    }

    /**
     * Any two instances are equal, so a fixed hash matches equals.
     */
    public int hashCode() {
        return 552366;
    }

    public String toString() {
        return "TabSortUndo";
    }
}
