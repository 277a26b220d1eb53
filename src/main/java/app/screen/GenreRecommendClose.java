package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "genrerecommend_close".
 */
public final class GenreRecommendClose extends AnalyticsEvent {
    public static final GenreRecommendClose INSTANCE = new GenreRecommendClose();
    private static final String key = "genrerecommend_close";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof GenreRecommendClose);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 923437910;
    }

    public String toString() {
        return "GenreRecommendClose";
    }
}
