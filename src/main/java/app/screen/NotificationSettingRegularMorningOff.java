/*
 * Supplies the constant analytics event "notificationsetting_regularmorning_off" through the
 * shared INSTANCE.
 */
package app.screen;

public final class NotificationSettingRegularMorningOff extends AnalyticsEvent {
    public static final NotificationSettingRegularMorningOff INSTANCE = new NotificationSettingRegularMorningOff();

    @Override
    public String getEventName() {
        return "notificationsetting_regularmorning_off";
    }

    /**
     * Any two instances are equal since there is no state, which keeps the constant hashCode
     * consistent with equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationSettingRegularMorningOff)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -125301781;
    }

    @Override
    public String toString() {
        return "NotificationSettingRegularMorningOff";
    }
}
