package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "media_delete".
 */
public final class MediaDelete extends AnalyticsEvent {
    public static final MediaDelete INSTANCE = new MediaDelete();
    private static final String key = "media_delete";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof MediaDelete);
    }

    /**
     * Any two instances are equal, so a fixed hash matches equals.
     */
    public int hashCode() {
        return -1594830330;
    }

    public String toString() {
        return "MediaDelete";
    }
}
