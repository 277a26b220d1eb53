/*
 * Exposes the stateless analytics event "cprelatedarticle_outside" through the shared INSTANCE.
 */
package app.screen;

public final class CpRelatedArticleOutside extends AnalyticsEvent {
    public static final CpRelatedArticleOutside INSTANCE = new CpRelatedArticleOutside();

    @Override
    public String getEventName() {
        return "cprelatedarticle_outside";
    }

    /**
     * Type alone decides equality, which keeps the fixed hashCode consistent with equals for any
     * instance.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CpRelatedArticleOutside)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1241463620;
    }

    @Override
    public String toString() {
        return "CpRelatedArticleOutside";
    }
}
