/*
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "articlefooter_share".
 */
package app.screen;

public final class ArticleFooterShare extends AnalyticsEvent {
    public static final ArticleFooterShare INSTANCE = new ArticleFooterShare();
    private static final String key = "articlefooter_share";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof ArticleFooterShare);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -500585225;
    }

    public String toString() {
        return "ArticleFooterShare";
    }
}
