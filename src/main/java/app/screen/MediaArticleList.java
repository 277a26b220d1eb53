package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "media_articlelist".
 */
public final class MediaArticleList extends AnalyticsEvent {
    public static final MediaArticleList INSTANCE = new MediaArticleList();
    private static final String key = "media_articlelist";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof MediaArticleList);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 1376762681;
    }

    public String toString() {
        return "MediaArticleList";
    }
}
