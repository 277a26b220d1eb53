package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "video_play".
 */
public final class VideoPlay extends AnalyticsEvent {
    public static final VideoPlay INSTANCE = new VideoPlay();
    private static final String key = "video_play";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof VideoPlay);
    }

    /**
     * Any two instances are equal, so a fixed hash matches equals.
     */
    public int hashCode() {
        return 1474999142;
    }

    public String toString() {
        return "VideoPlay";
    }
}
