/*
 * Singleton analytics event named "notificationsetting_featured_off". Equality depends only on the
 * class, and the fixed hash code keeps instances interchangeable in sets and as map keys.
 */
package app.screen;

public final class NotificationSettingFeaturedOff extends AnalyticsEvent {
    public static final NotificationSettingFeaturedOff INSTANCE = new NotificationSettingFeaturedOff();

    @Override
    public final String getEventName() {
        return "notificationsetting_featured_off";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NotificationSettingFeaturedOff);
    }

    @Override
    public final int hashCode() {
        return -201469563;
    }

    @Override
    public final String toString() {
        return "NotificationSettingFeaturedOff";
    }
}
