/*
 * Singleton analytics event named "genrerecommend_view". Instances compare equal by class, and the
 * constant hash code matches that equality.
 */
package app.screen;

public final class GenreRecommendView extends AnalyticsEvent {
    public static final GenreRecommendView INSTANCE = new GenreRecommendView();

    @Override
    public final String getEventName() {
        return "genrerecommend_view";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GenreRecommendView);
    }

    @Override
    public final int hashCode() {
        return -1493669497;
    }

    @Override
    public final String toString() {
        return "GenreRecommendView";
    }
}
