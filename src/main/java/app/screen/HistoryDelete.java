/*
 * Stateless analytics event: getEventName returns a constant name, and INSTANCE offers one shared
 * object for it.
 */
package app.screen;

public final class HistoryDelete extends AnalyticsEvent {
    public static final HistoryDelete INSTANCE = new HistoryDelete();

    @Override
    public String getEventName() {
        return "history_delete";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryDelete)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals, which accepts every instance of this class.
        return 2058717430;
    }

    @Override
    public String toString() {
        return "HistoryDelete";
    }
}
