/*
 * Singleton analytics event named "notificationsetting_breaking_off". Instances compare equal
 * purely by class, and the constant hash code keeps that consistent when events are stored in sets
 * or used as map keys.
 */
package app.screen;

public final class NotificationSettingBreakingOff extends AnalyticsEvent {
    public static final NotificationSettingBreakingOff INSTANCE = new NotificationSettingBreakingOff();

    @Override
    public final String getEventName() {
        return "notificationsetting_breaking_off";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NotificationSettingBreakingOff);
    }

    @Override
    public final int hashCode() {
        return -2086179056;
    }

    @Override
    public final String toString() {
        return "NotificationSettingBreakingOff";
    }
}
