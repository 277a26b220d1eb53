/*
 * Parameterless analytics event that reports a constant name through getEventName and is exposed
 * via the shared INSTANCE.
 */
package app.screen;

public final class SearchBoxTap extends AnalyticsEvent {
    public static final SearchBoxTap INSTANCE = new SearchBoxTap();

    @Override
    public String getEventName() {
        return "searchbox_tap";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchBoxTap)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is fixed to stay consistent with equals, which accepts every instance of this
        // class.
        return 159016233;
    }

    @Override
    public String toString() {
        return "SearchBoxTap";
    }
}
