/*
 * Provides the fixed analytics event "cprelatedarticle_close" as the shared INSTANCE.
 */
package app.screen;

public final class CpRelatedArticleClose extends AnalyticsEvent {
    public static final CpRelatedArticleClose INSTANCE = new CpRelatedArticleClose();

    @Override
    public String getEventName() {
        return "cprelatedarticle_close";
    }

    /**
     * Every instance of this stateless class is equal, so the constant hashCode below stays
     * consistent with equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CpRelatedArticleClose)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 499433303;
    }

    @Override
    public String toString() {
        return "CpRelatedArticleClose";
    }
}
