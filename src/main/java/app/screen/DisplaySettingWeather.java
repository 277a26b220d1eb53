package app.screen;

/**
 * Analytics event with no state, exposed as the shared INSTANCE, whose event name is the fixed
 * string "displaysetting_weather".
 */
public final class DisplaySettingWeather extends AnalyticsEvent {
    public static final DisplaySettingWeather INSTANCE = new DisplaySettingWeather();
    private static final String key = "displaysetting_weather";

    @Override
    public String getEventName() {
        return key;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof DisplaySettingWeather);
    }

    /**
     * Any two instances are equal, so one constant hash keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return -83371139;
    }

    public String toString() {
        return "DisplaySettingWeather";
    }
}
