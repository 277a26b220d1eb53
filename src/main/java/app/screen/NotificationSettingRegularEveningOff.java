/*
 * Provides the fixed analytics event "notificationsetting_regularevening_off" through the shared
 * INSTANCE.
 */
package app.screen;

public final class NotificationSettingRegularEveningOff extends AnalyticsEvent {
    public static final NotificationSettingRegularEveningOff INSTANCE = new NotificationSettingRegularEveningOff();

    @Override
    public String getEventName() {
        return "notificationsetting_regularevening_off";
    }

    /**
     * Every instance is equal because the class has no fields, which is what lets hashCode below
     * return one constant.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationSettingRegularEveningOff)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 497829031;
    }

    @Override
    public String toString() {
        return "NotificationSettingRegularEveningOff";
    }
}
