/*
 * Supplies the stateless analytics event "header_articlelist" as the shared INSTANCE.
 */
package app.screen;

public final class HeaderArticleList extends AnalyticsEvent {
    public static final HeaderArticleList INSTANCE = new HeaderArticleList();

    @Override
    public String getEventName() {
        return "header_articlelist";
    }

    /**
     * Only the type is checked, so all instances are equal and share the fixed hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeaderArticleList)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1345884162;
    }

    @Override
    public String toString() {
        return "HeaderArticleList";
    }
}
