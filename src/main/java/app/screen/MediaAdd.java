package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "media_add".
 */
public final class MediaAdd extends AnalyticsEvent {
    public static final MediaAdd INSTANCE = new MediaAdd();
    private static final String key = "media_add";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof MediaAdd);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -480574938;
    }

    public String toString() {
        return "MediaAdd";
    }
}
