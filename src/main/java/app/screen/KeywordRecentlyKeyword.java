/*
 * Exposes the fixed analytics event "keywordrecently_keyword" through the shared INSTANCE.
 */
package app.screen;

public final class KeywordRecentlyKeyword extends AnalyticsEvent {
    public static final KeywordRecentlyKeyword INSTANCE = new KeywordRecentlyKeyword();

    @Override
    public String getEventName() {
        return "keywordrecently_keyword";
    }

    /**
     * With no fields, every KeywordRecentlyKeyword equals every other, consistent with the single
     * hash value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeywordRecentlyKeyword)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1843872449;
    }

    @Override
    public String toString() {
        return "KeywordRecentlyKeyword";
    }
}
