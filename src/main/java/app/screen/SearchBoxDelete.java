/*
 * Analytics event with no data: getEventName yields one fixed string, and INSTANCE is a shared
 * object for it.
 */
package app.screen;

public final class SearchBoxDelete extends AnalyticsEvent {
    public static final SearchBoxDelete INSTANCE = new SearchBoxDelete();

    @Override
    public String getEventName() {
        return "searchbox_delete";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type is checked, because this final class holds no fields.
        if (!(other instanceof SearchBoxDelete)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -550720923;
    }

    @Override
    public String toString() {
        return "SearchBoxDelete";
    }
}
