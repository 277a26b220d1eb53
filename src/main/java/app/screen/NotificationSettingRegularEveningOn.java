/*
 * Exposes the stateless analytics event "notificationsetting_regularevening_on" as the shared
 * INSTANCE.
 */
package app.screen;

public final class NotificationSettingRegularEveningOn extends AnalyticsEvent {
    public static final NotificationSettingRegularEveningOn INSTANCE = new NotificationSettingRegularEveningOn();

    @Override
    public String getEventName() {
        return "notificationsetting_regularevening_on";
    }

    /**
     * Only the type is checked, so all instances compare equal and share the fixed hashCode value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationSettingRegularEveningOn)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1401532327;
    }

    @Override
    public String toString() {
        return "NotificationSettingRegularEveningOn";
    }
}
