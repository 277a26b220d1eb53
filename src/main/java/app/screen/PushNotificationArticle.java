package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "pushnotification_article".
 */
public final class PushNotificationArticle extends AnalyticsEvent {
    public static final PushNotificationArticle INSTANCE = new PushNotificationArticle();
    private static final String key = "pushnotification_article";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof PushNotificationArticle);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals
     * regardless of which instance is used.
     */
    public int hashCode() {
        return 1041476840;
    }

    public String toString() {
        return "PushNotificationArticle";
    }
}
