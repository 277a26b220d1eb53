/*
 * Provides the constant analytics event "cprelatedarticle_open" through the shared INSTANCE, and
 * has no state.
 */
package app.screen;

public final class CpRelatedArticleOpen extends AnalyticsEvent {
    public static final CpRelatedArticleOpen INSTANCE = new CpRelatedArticleOpen();

    @Override
    public String getEventName() {
        return "cprelatedarticle_open";
    }

    /**
     * Only the type matters here, so separately constructed objects still compare equal to
     * INSTANCE.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CpRelatedArticleOpen)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1679039755;
    }

    @Override
    public String toString() {
        return "CpRelatedArticleOpen";
    }
}
