/*
 * Analytics event holding no data: getEventName returns one constant, and INSTANCE supplies a
 * shared object for reporting it.
 */
package app.screen;

public final class DialogArticleExpiredView extends AnalyticsEvent {
    public static final DialogArticleExpiredView INSTANCE = new DialogArticleExpiredView();

    @Override
    public String getEventName() {
        return "dialog_articleexpired_view";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogArticleExpiredView)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // One constant hash suits equals, which accepts any instance of this final class as equal.
        return 618426885;
    }

    @Override
    public String toString() {
        return "DialogArticleExpiredView";
    }
}
