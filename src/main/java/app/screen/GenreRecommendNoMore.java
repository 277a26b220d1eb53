/*
 * Singleton analytics event named "genrerecommend_nomore". Every instance of the class is equal to
 * every other, and hashCode returns one constant to agree.
 */
package app.screen;

public final class GenreRecommendNoMore extends AnalyticsEvent {
    public static final GenreRecommendNoMore INSTANCE = new GenreRecommendNoMore();

    @Override
    public final String getEventName() {
        return "genrerecommend_nomore";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GenreRecommendNoMore);
    }

    @Override
    public final int hashCode() {
        return -1121520872;
    }

    @Override
    public final String toString() {
        return "GenreRecommendNoMore";
    }
}
