/*
 * Analytics event without parameters: getEventName always hands back the same string, and INSTANCE
 * is the shared object.
 */
package app.screen;

public final class ArticleCpicon extends AnalyticsEvent {
    public static final ArticleCpicon INSTANCE = new ArticleCpicon();

    @Override
    public String getEventName() {
        return "article_cpicon";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final and holds no state, so passing this check settles equality.
        if (!(other instanceof ArticleCpicon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -897063789;
    }

    @Override
    public String toString() {
        return "ArticleCpicon";
    }
}
