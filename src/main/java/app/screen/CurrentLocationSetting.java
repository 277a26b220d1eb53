/*
 * Defines a field-less analytics event reporting the name current_location_setting, with INSTANCE
 * as the shared copy.
 */
package app.screen;

/**
 * A stateless event. Every instance is interchangeable with INSTANCE and returns this constant
 * hash.
 */
public final class CurrentLocationSetting extends AnalyticsEvent {
    public static final CurrentLocationSetting INSTANCE = new CurrentLocationSetting();

    @Override
    public String getEventName() {
        return "current_location_setting";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other CurrentLocationSetting counts as equal, whatever its identity.
        if (!(other instanceof CurrentLocationSetting)) {
            return false;
        }
        return true;
    }

    /**
     * Since every instance equals every other, a fixed hash keeps equals and hashCode consistent.
     */
    @Override
    public int hashCode() {
        return 1384891970;
    }

    @Override
    public String toString() {
        return "CurrentLocationSetting";
    }
}
