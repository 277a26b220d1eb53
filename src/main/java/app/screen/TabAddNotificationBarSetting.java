/*
 * Analytics event with the fixed name tabaddnotificationbar_setting and no fields; the static
 * instance is a shared copy, and every other copy compares equal.
 */
package app.screen;

public final class TabAddNotificationBarSetting extends AnalyticsEvent {
    public static final TabAddNotificationBarSetting instance = new TabAddNotificationBarSetting();

    @Override
    public final String getEventName() {
        return "tabaddnotificationbar_setting";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TabAddNotificationBarSetting;
    }

    @Override
    public final int hashCode() {
        // A constant value agrees with the type-only equality.
        return -1839026307;
    }

    @Override
    public final String toString() {
        return "TabAddNotificationBarSetting";
    }
}
