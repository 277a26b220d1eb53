/*
 * Stateless analytics event: getEventName returns a fixed name, and INSTANCE offers one shared
 * object.
 */
package app.screen;

public final class DeviceSettingSet extends AnalyticsEvent {
    public static final DeviceSettingSet INSTANCE = new DeviceSettingSet();

    @Override
    public String getEventName() {
        return "devicesetting_set";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceSettingSet)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is fixed to stay consistent with equals, which returns true for every instance
        // of this class.
        return -175149583;
    }

    @Override
    public String toString() {
        return "DeviceSettingSet";
    }
}
