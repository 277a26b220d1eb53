/*
 * Supplies the constant analytics event "notificationsetting_featured_on" as the shared INSTANCE,
 * with no state.
 */
package app.screen;

public final class NotificationSettingFeaturedOn extends AnalyticsEvent {
    public static final NotificationSettingFeaturedOn INSTANCE = new NotificationSettingFeaturedOn();

    @Override
    public String getEventName() {
        return "notificationsetting_featured_on";
    }

    /**
     * Type alone decides equality, so any separately constructed object still matches INSTANCE in
     * sets and maps.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationSettingFeaturedOn)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1669066999;
    }

    @Override
    public String toString() {
        return "NotificationSettingFeaturedOn";
    }
}
