/*
 * Provides the fixed analytics event "notificationsetting_regularmorning_on" as the shared
 * INSTANCE.
 */
package app.screen;

public final class NotificationSettingRegularMorningOn extends AnalyticsEvent {
    public static final NotificationSettingRegularMorningOn INSTANCE = new NotificationSettingRegularMorningOn();

    @Override
    public String getEventName() {
        return "notificationsetting_regularmorning_on";
    }

    /**
     * Type alone decides equality, so every instance is interchangeable with INSTANCE as a map or
     * set key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationSettingRegularMorningOn)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -835325981;
    }

    @Override
    public String toString() {
        return "NotificationSettingRegularMorningOn";
    }
}
