/*
 * Singleton analytics event named "genrerecommend_keyword_more". Equality is by class alone, and
 * the fixed hash code keeps instances consistent with INSTANCE in sets and maps.
 */
package app.screen;

public final class GenreRecommendKeywordMore extends AnalyticsEvent {
    public static final GenreRecommendKeywordMore INSTANCE = new GenreRecommendKeywordMore();

    @Override
    public final String getEventName() {
        return "genrerecommend_keyword_more";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GenreRecommendKeywordMore);
    }

    @Override
    public final int hashCode() {
        return 1267687356;
    }

    @Override
    public final String toString() {
        return "GenreRecommendKeywordMore";
    }
}
