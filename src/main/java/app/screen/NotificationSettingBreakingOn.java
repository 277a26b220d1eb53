/*
 * Singleton analytics event named "notificationsetting_breaking_on". Every instance of the class
 * is equal to INSTANCE, and hashCode returns one fixed value so hashed collections treat copies
 * alike.
 */
package app.screen;

public final class NotificationSettingBreakingOn extends AnalyticsEvent {
    public static final NotificationSettingBreakingOn INSTANCE = new NotificationSettingBreakingOn();

    @Override
    public final String getEventName() {
        return "notificationsetting_breaking_on";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NotificationSettingBreakingOn);
    }

    @Override
    public final int hashCode() {
        return -205843426;
    }

    @Override
    public final String toString() {
        return "NotificationSettingBreakingOn";
    }
}
