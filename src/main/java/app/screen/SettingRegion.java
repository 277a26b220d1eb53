package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is always
 * "setting_region".
 */
public final class SettingRegion extends AnalyticsEvent {
    public static final SettingRegion INSTANCE = new SettingRegion();
    private static final String key = "setting_region";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof SettingRegion);
    }

    /**
     * Any two instances are equal, so a fixed hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 1996953339;
    }

    public String toString() {
        return "SettingRegion";
    }
}
