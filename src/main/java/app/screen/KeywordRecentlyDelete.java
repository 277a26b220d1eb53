/*
 * Supplies the stateless analytics event "keywordrecently_delete" through the shared INSTANCE.
 */
package app.screen;

public final class KeywordRecentlyDelete extends AnalyticsEvent {
    public static final KeywordRecentlyDelete INSTANCE = new KeywordRecentlyDelete();

    @Override
    public String getEventName() {
        return "keywordrecently_delete";
    }

    /**
     * Only the type is compared, so any two instances are equal and hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeywordRecentlyDelete)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1798333907;
    }

    @Override
    public String toString() {
        return "KeywordRecentlyDelete";
    }
}
