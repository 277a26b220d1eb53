/*
 * Stateless analytics event: getEventName always returns the same fixed name, and INSTANCE
 * provides a shared object.
 */
package app.screen;

public final class RelatedSiteMyDocomo extends AnalyticsEvent {
    public static final RelatedSiteMyDocomo INSTANCE = new RelatedSiteMyDocomo();

    @Override
    public String getEventName() {
        return "relatedsite_mydocomo";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelatedSiteMyDocomo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // One constant suffices because equals treats every instance of this class as equal.
        return -232472722;
    }

    @Override
    public String toString() {
        return "RelatedSiteMyDocomo";
    }
}
